/*
 * Runs a shooter step through a ShooterStepExecutor and reports back through an ErrorCallback,
 * wired like the scoring operation but with five mandatory keys. onResult rejects missing
 * parameters with 404; otherwise it queues MSG_DO_SHOOT. handleOwnerMessage then forwards to
 * onMessage, which calls executeShooter on the looper thread. The step listener answers 200 with
 * the ShooterKpi sid, or 500 when the KPI is null.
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
import com.v3d.equalcore.ServerSelector;
import com.v3d.equalcore.ShooterKpiPartFactory;
import com.v3d.equalcore.ShooterStepExecutor;
import com.v3d.equalcore.SlotHolder;
import com.v3d.equalcore.WeakOwnerHandler;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.anite.client.AniteServerParams;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AniteOperationShooter extends WeakOwnerHandler
    implements AniteOperation, AniteServerParams {

  /** Shooter configuration. */
  public final ShooterStepConfig stepConfig;

  /** Shooter kpi engine. */
  public final ShooterStepExecutor kpiEngine;

  /**
   * Code queued by onResult; onMessage ignores any other code.
   */
  private static final int MSG_DO_SHOOT = 100;

  /** Specify all fields that need to be filled to run the shooter test. */
  public final ArrayList mandatoryKeys =
      new ArrayList() {
        {
          // All five keys must be present, but their values are not checked. For example, a map
          // with da_direction, da_service, port and timeout but no volume is rejected with 404.
          add("da_direction");
          add("da_service");
          add("port");
          add("timeout");
          add("volume");
        }
      };

  public AniteOperationShooter(
      Context context,
      final ShooterStepConfig stepConfig,
      ManagerRegistry registry,
      KpiProviderHost provider,
      KpiAnonymousFilter filter,
      List handlers,
      Looper looper) {
    super(context, looper);
    this.stepConfig = stepConfig;

    // Shares its preferences name with the scoring operation and is keyed by this config's
    // hashCode.
    BestServerStorage storage =
        new BestServerStorage(context, "com.v3d.equalcore.best_score_server_prefs", stepConfig.hashCode());

    // The best-server request is built from the portal URL, URL list, module, service and
    // parameters. getUrls must return an ArrayList, or the cast throws.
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
    WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    WifiAccessPointScanner apScanner =
        new WifiAccessPointScanner(
            context,
            NetworkScanSource.getInstance(),
            new ScanResultConverter(),
            wifiManager);

    // Created only to supply the slot passed to the post-processor below.
    SlotHolder slotHolder = new SlotHolder();

    GatewayKpiMapper mapper =
        new GatewayKpiMapper(
            stepConfig.getRSSI24GHzThreshold(),
            stepConfig.getRSSI5GHzThreshold(),
            stepConfig.getPHYRate24GHzThreshold(),
            stepConfig.getPHYRate5GHzThreshold());
    // Built once and reused by every executeShooter call.
    kpiEngine =
        new ShooterStepExecutor(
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
                slotHolder.getSlotK(), context, filter, registry),
            mapper);
  }

  /**
   * msg.obj must be an ErrorCallback for the cast to succeed.
   */
  public void onMessage(Context context, Message msg) {
    if (msg.what == MSG_DO_SHOOT) {
      executeShooter((ErrorCallback) msg.obj);
    }
  }

  @Override
  public void handleOwnerMessage(Object owner, Message msg) {
    // Requires the owner to be a Context; the value is then unused by onMessage.
    onMessage((Context) owner, msg);
  }

  @Override
  public void onResult(final ErrorCallback handler) {
    // Checked before queuing so that missing keys fail immediately on the calling thread.
    if (!stepConfig.getParameters().keySet().containsAll(mandatoryKeys)) {
      handler.onError(this, 404, "Missing mandatory fields");
      return;
    }
    // Queues a pooled Message aimed at this handler and carrying the callback, so the step starts
    // on the looper's thread.
    sendMessage(
        Message.obtain(
            this,
            MSG_DO_SHOOT,
            handler));
  }

  /**
   * Execute the shooter on current thread
   *
   * @param handler the error callback that will trigger
   */
  private void executeShooter(ErrorCallback handler) {
    // executeShooter is private, but onMessage is public, so a message passed there directly still
    // gets this check.
    if (!stepConfig.getParameters().keySet().containsAll(mandatoryKeys)) {
      handler.onError(this, 404, "Missing mandatory fields");
      return;
    }

    // Starts the step with the current time as its timestamp; the outcome arrives only through the
    // listener.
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
            // The cast assumes the executor delivers a ShooterKpi; code 200 carries the sid of its
            // shooter part.
            if (kpi != null) {
              handler.onError(
                  AniteOperationShooter.this,200, ((ShooterKpi) kpi).getShooterKpiPart().getSid());
            } else {
              handler.onError(
                  AniteOperationShooter.this,500, "Failed to run shooter test");
            }
          }

          @Override
          public boolean onStepFailed(int errorCode, String errorMessage) {
            // Returns false and leaves the handler uncalled.
            return false;
          }

          @Override
          public void onFinished() {}
        },
        System.currentTimeMillis(),
        1);
  }
}
