/*
 * Runs a scoring step on request and reports its outcome through an ErrorCallback. The constructor
 * wires one ScoringStep engine from the step configuration, a best-server selector over stored
 * URLs and DNS resolution, a Wi-Fi access point scanner, a gateway threshold mapper and a KPI
 * post-processor. A caller invokes onResult, which checks the mandatory parameters and queues a
 * message on this handler. onMessage, reached through handleOwnerMessage, then calls
 * executeScoring on the looper's thread. The callback receives 404 when parameters are missing,
 * and later 200 with the KPI's sid or 500, both from the step listener.
 */
package com.v3d.equalcore.internal.anite.client.operation.shooter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.BestServerDnsResolver;
import com.v3d.equalcore.BestServerSelector;
import com.v3d.equalcore.StoredBestServerListProvider;
import com.v3d.equalcore.BestServerStorage;
import com.v3d.equalcore.ErrorCallback;
import com.v3d.equalcore.GatewayKpiMapper;
import com.v3d.equalcore.HostResolver;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.NetworkTypeClassifier;
import com.v3d.equalcore.NetworkScanSource;
import com.v3d.equalcore.RequestFactory;
import com.v3d.equalcore.AniteOperation;
import com.v3d.equalcore.ScanResultConverter;
import com.v3d.equalcore.ScenarioListener;
import com.v3d.equalcore.ScoringStep;
import com.v3d.equalcore.ServerSelector;
import com.v3d.equalcore.ShooterKpiPartFactory;
import com.v3d.equalcore.SlotHolder;
import com.v3d.equalcore.WeakOwnerHandler;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.anite.client.AniteServerParams;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Anite server handler responsible for triggering scoring
 */
public class AniteOperationScoring extends WeakOwnerHandler
    implements AniteOperation, AniteServerParams {

  /** Scoring configuration. */
  public final ScoringStepConfig stepConfig;

  /** Scoring kpi engine. */
  public final ScoringStep kpiEngine;

  /**
   * Message code queued by onResult and matched in onMessage; messages with any other code are
   * ignored there.
   */
  private static final int MSG_DO_SCORING = 100;

  /** Specify all fields that need to be filled to run the scoring test. */
  public final ArrayList mandatoryKeys =
      new ArrayList() {
        {
          // Every key must be present in the step parameters, but containsAll only checks
          // presence: extra keys are allowed and values are never inspected. For example,
          // parameters lacking port are rejected with 404.
          add("emodel_buffer_jitter");
          add("emodel_cbr");
          add("emodel_duration");
          add("emodel_period");
          add("emodel_vbr");
          add("emodel_vbr_percent");
          add("port");
          add("da_service");
        }
      };

  /**
   * Create a scoring handler
   *
   * @param context Application context
   * @param stepConfig Scoring step configuration
   * @param registry Manager registry
   * @param provider Provider instance
   * @param filter Kpi anonymous filter
   * @param handlers kpi handlers
   * @param looper {@link Looper} instance
   */
  public AniteOperationScoring(
      Context context,
      ScoringStepConfig stepConfig,
      ManagerRegistry registry,
      KpiProviderHost provider,
      KpiAnonymousFilter filter,
      List handlers,
      Looper looper) {
    super(context, looper);
    this.stepConfig = stepConfig;

    // Uses the same preferences name as the shooter operation, together with this config's
    // hashCode.
    BestServerStorage storage =
        new BestServerStorage(context, "com.v3d.equalcore.best_score_server_prefs", stepConfig.hashCode());

    // The selector combines storage, the config's URL list, DNS resolution, a server chooser and a
    // request built from the portal URL, URLs, module, service and parameters. The cast requires
    // getUrls to return an ArrayList at runtime, or a ClassCastException ends construction.
    BestServerSelector selector =
        new BestServerSelector(
            storage,
            new StoredBestServerListProvider(storage, (ArrayList<URL>) stepConfig.getUrls()),
            new BestServerDnsResolver(new HostResolver()),
            new ServerSelector(),
            new RequestFactory()
                .createRequest(
                    null,
                    stepConfig.getPortalUrl(),
                    stepConfig.getUrls(),
                    stepConfig.getMscoreModule(),
                    stepConfig.getService(),
                    stepConfig.getParameters()),
            looper);

    StepOptions stepOptions = new StepOptions();

    Context appContext = context.getApplicationContext();
    // Fetched from the application context; Android lint warns that a WifiManager taken from other
    // contexts can leak on older releases.
    WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    WifiAccessPointScanner apScanner =
        new WifiAccessPointScanner(
            context,
            NetworkScanSource.getInstance(),
            new ScanResultConverter(),
            wifiManager);

    GatewayKpiMapper mapper =
        new GatewayKpiMapper(
            stepConfig.getRSSI24GHzThreshold(),
            stepConfig.getRSSI5GHzThreshold(),
            stepConfig.getPHYRate24GHzThreshold(),
            stepConfig.getPHYRate5GHzThreshold());
    // Built once and final, so every executeScoring call reuses the same engine, selector and
    // scanner.
    kpiEngine =
        new ScoringStep(
            context,
            stepConfig,
            filter,
            stepOptions,
            registry,
            provider,
            handlers,
            looper,
            selector,
            new NetworkTypeClassifier(),
            new ShooterKpiPartFactory(),
            apScanner,
            new KpiPostProcessorEngine(
                new SlotHolder().getSlotK(), context, filter, registry),
            mapper);
  }

  /**
   * Public entry for queued messages; msg.obj must be an ErrorCallback, or the cast throws
   * ClassCastException.
   */
  public void onMessage(Context context, Message msg) {
    if (msg.what == MSG_DO_SCORING) {
      executeScoring((ErrorCallback) msg.obj);
    }
  }

  @Override
  public void handleOwnerMessage(Object owner, Message msg) {
    // The owner must be a Context for this cast to succeed; onMessage does not use it afterwards.
    onMessage((Context) owner, msg);
  }

  @Override
  public void onResult(final ErrorCallback handler) {
    // Validating before queuing reports a missing key at once on the caller's thread, without a
    // trip through the looper.
    if (!stepConfig.getParameters().keySet().containsAll(mandatoryKeys)) {
      handler.onError(this, 404, "Missing mandatory fields");
      return;
    }

    // Message.obtain takes a pooled Message aimed at this handler, with the callback as obj, so
    // the step starts when the looper processes it.
    sendMessage(
        Message.obtain(
            this,
            MSG_DO_SCORING,
            handler));
  }

  /**
   * Execute the scoring on current thread
   *
   * @param handler the error callback that will trigger
   */
  public final void executeScoring(ErrorCallback handler) {
    // Repeated because executeScoring is public and may be called directly, bypassing onResult.
    if (!stepConfig.getParameters().keySet().containsAll(mandatoryKeys)) {
      handler.onError(this, 404, "Missing mandatory fields");
      return;
    }

    kpiEngine.startStep(
        EQServiceMode.OCM,
        new ScenarioListener() {
          @Override
          public void onStepStarted(int stepIndex, StepConfig step) {}

          @Override
          public void onKpiReady(int scenarioId, int stepIndex, EQKpiInterface kpi) {
            EQLog.i("ANITE-SERVER", "onStepProgress");
          }

          @Override
          public void onKpiUpdated(EQKpiInterface kpi, long timestamp) {
            EQLog.i("ANITE-SERVER", "onStepComplete(" + timestamp + ")");
            // Success is also reported through onError, with code 200 and the sid of the shooter
            // part. The cast requires the engine to deliver a ScoringKpi, and a null KPI maps to
            // 500.
            if (kpi != null) {
              handler.onError(
                  AniteOperationScoring.this,
                  200,
                  ((ScoringKpi) kpi).getShooterKpiPart().getSid());
            } else {
              handler.onError(AniteOperationScoring.this, 500, "Failed to run ScoringKpi test");
            }
          }

          @Override
          public boolean onStepFailed(int errorCode, String errorMessage) {
            // Returns false without calling the handler, so only onKpiUpdated answers the caller.
            return false;
          }

          @Override
          public void onFinished() {}
        },
        System.currentTimeMillis(),
        1);
  }
}
