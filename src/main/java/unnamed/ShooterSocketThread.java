/*
 * Runs a shooter throughput test. The thread starts the socket tasks, the runner's start callback
 * begins raw data collection, progress samples are forwarded to the result listener, and when the
 * test finishes the collected data is turned into a KPI result that is posted to the given looper.
 * The aborted flag is shared between abort, onTestFinished and the result computation. Abort stops
 * collection and sockets at most once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.GatewayKpiMapper;
import com.v3d.equalcore.ConfigParser;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.KpiSnapshotFactory;
import com.v3d.equalcore.MScoreCollector;
import com.v3d.equalcore.MScoreKpiComputer;
import com.v3d.equalcore.MScoreRawDataListener;
import com.v3d.equalcore.PostProcessingKpi;
import com.v3d.equalcore.RcaCauseClassifier;
import com.v3d.equalcore.TestParameters;
import com.v3d.equalcore.ShooterKpiBuilder;
import com.v3d.equalcore.ShooterSocketRunner;
import com.v3d.equalcore.ShooterTermination;
import com.v3d.equalcore.ShooterTerminationEvaluator;
import com.v3d.equalcore.MScoreListener;
import com.v3d.equalcore.TestRequestUrlBuilder;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.scenario.step.shooter.results.MscoreResultsClient;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShooterSocketThread extends Thread implements ShooterSocketCallback, MScoreRawDataListener {
   public final ShooterSocketRunner socketManager;
   public final MScoreCollector socketPool;
   public final ShooterKpiBuilder kpiProvider;
   public final ShooterTermination sessionState;
   public final ShooterTerminationEvaluator modeHandler;
   public long startTimeMs;
   public final Handler mainHandler;
   public final MscoreResultsClient resultCollector;
   public final TestRequestUrlBuilder testParams;
   public final MScoreListener resultListener;
   public final ConfigParser kpiRegistry;
   public final RcaCauseClassifier  rawDataCollector;
   public final TestParameters testConfig;
   public final MScoreKpiComputer requestFactory;
   public final AtomicBoolean aborted = new AtomicBoolean(false);

   public ShooterSocketThread(Context context, TestParameters config, TestRequestUrlBuilder
           params, boolean prefAppAnonyFilter, KpiAnonymousFilter anonymousFilter, 
           KpiProviderHost kpiProviderHost, GatewayKpiMapper gatewayKpiMapper, 
           long startTime, Looper looper, EQServiceMode serviceMode,
           MScoreListener resultListener, Set set, boolean kpiFolder,
           MScoreKpiComputer mscoreRequestFactory, List list ) {
      // The socket runner is built before the collector because the collector takes the runner.
      // Both receive this object as their callback or listener.
      this.testConfig = config;
      this.resultListener = resultListener;
      this.testParams = params;
      this.startTimeMs = startTime;
      this.requestFactory = mscoreRequestFactory;
      this.resultCollector = new MscoreResultsClient();
      this.socketManager = new ShooterSocketRunner(this, config.getSocketCount(), String.valueOf(params.buildOperationUrl()), config.getDirection(), config.getVolume());
      this.socketPool = new MScoreCollector(context, this, this.socketManager, new KpiSnapshotFactory(kpiProviderHost,gatewayKpiMapper), config, set, list, kpiFolder);
      this.kpiProvider = new ShooterKpiBuilder(config, params.getSessionId(), params.getTestType(), anonymousFilter, prefAppAnonyFilter);
      this.sessionState =  new ShooterTermination();
      this.modeHandler = new ShooterTerminationEvaluator(serviceMode);
      this.kpiRegistry = new ConfigParser();
      this.mainHandler = new Handler(looper);
      this.rawDataCollector = new RcaCauseClassifier(config);
   }

   /**
    * Called back by the socket runner when sockets start, which begins raw data sampling.
    */
   @Override
   public void onStarted() {
      this.socketPool.startCollecting();
   }

   /**
    * Passes the live aborted flag and the post timeout along with all per-test helpers to the KPI
    * computer.
    */
   public final PostProcessingKpi createResult(ShooterSocketSummary summary, ArrayList<MScoreRawData> rawData) {
      return this.requestFactory.computeShooterKpi(summary, rawData,  this.startTimeMs, this.testConfig.getPostTimeout(), this.aborted, this.resultCollector, this.modeHandler, this.kpiProvider, this.kpiRegistry, this.testParams, this.sessionState);
   }


   /**
    * This and the two static methods below give the Runnable posted in onTestFinished access to
    * the thread's listener, aborted flag and result building.
    */
   public static MScoreListener getListener(ShooterSocketThread thread) {
      return thread.resultListener;
   }

   public static AtomicBoolean getAborted(ShooterSocketThread thread) {
      return thread.aborted;
   }

   public static PostProcessingKpi buildResult(ShooterSocketThread thread, ShooterSocketSummary summary, ArrayList rawData) {
      return thread.createResult(summary, rawData);
   }

   /**
    * compareAndSet lets only the first call stop collection and sockets; later calls just log.
    */
   public void abort(String reason) {
      if (this.aborted.compareAndSet(false, true)) {
         this.socketPool.stopAndCollect();
         this.socketManager.stopTasks();
         return;
      }
      EQLog.i("V3D-EQ-HTTP-SSM", "Shooter test already aborted");
   }

   public final void startSockets() {
      EQLog.i("V3D-EQ-HTTP-SSM", "start all sockets");
      this.socketManager.startTasks();
   }

   /**
    * The thread's own work is only starting the socket tasks.
    */
   @Override
   public void run() {
      this.startSockets();
   }

   @Override 
   public void onTestFinished( final ShooterSocketSummary shooterSocketSummary) {
      final ShooterSocketSummary shooterSocketSummaryFinal = shooterSocketSummary;
      MScoreListener shooterTestRunner = this.resultListener;
      // Progress 100 with ref 350 and no data is reported before anything else, even after an
      // abort.
      shooterTestRunner.onScore(100, 350, null);

      if (!this.aborted.get()) {
         // Only when not aborted is the collector marked finished and the optional extra log time
         // waited. The sleep blocks the thread running this callback. If interrupted, the wait
         // ends early after a warning, and the interrupt status is not restored.
         this.socketPool.markFinished();
         if (this.testConfig.getLogsExtraTime() > 0) {
            try {
               Thread.sleep((long)this.testConfig.getLogsExtraTime());
            } catch (InterruptedException e) {
               EQLog.w("V3D-EQ-HTTP-SSM", "Failed to wait for extra logs (" + e + ")");
            }
         }
      }
      // Collection is stopped and gathered here even if abort already called stopAndCollect.
      final ArrayList<MScoreRawData> collectedRawData = this.socketPool.stopAndCollect();
      // Building the result and calling onResult run on the looper's thread. The aborted flag is
      // read when the Runnable runs, so an abort after posting is reflected.
      this.mainHandler.post(new Runnable() {
         @Override
         public void run() {

            ShooterSocketThread.getListener(ShooterSocketThread.this).onResult(ShooterSocketThread.buildResult(ShooterSocketThread.this, shooterSocketSummaryFinal, collectedRawData), ShooterSocketThread.getAborted(ShooterSocketThread.this).get());
         }
      });
   }

   /**
    * Invoked by the raw data task once the volume or time limit is passed, and stops the socket
    * tasks.
    */
   @Override
   public void onFinished() {
      this.socketManager.stopTasks();
   }
   /**
    * The second argument receives the ref value the raw data task passes, 300 for the shooter
    * services.
    */
   @Override
   public void onMScoreData(int progress, int downloadRatePercent, MScoreRawData data) {
      this.resultListener.onScore(progress, downloadRatePercent, data);
   }
}
