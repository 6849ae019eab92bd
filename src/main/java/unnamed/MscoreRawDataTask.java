/*
 * Samples a transfer about every 100 ms by running once and then scheduling a fresh copy of itself
 * that carries the new baseline and running totals. Each run reads the byte counter and reports
 * progress and a per-service raw data sample to the listener. When the volume or time limit is
 * first passed, it calls onFinished once. After that the finished flag only makes throughput -1;
 * sampling continues until the scheduler is shut down. No fields change after construction, so all
 * state moves from run to run through constructor arguments.
 */
package unnamed;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiSnapshotFactory;
import com.v3d.equalcore.MScoreRawDataListener;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.TestParameters;
import com.v3d.equalcore.ShooterSocketRunner;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ScoringRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ShooterRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ShooterUDPRawData;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MscoreRawDataTask implements Runnable {

    public final MScoreRawDataListener listener;
    public final ShooterSocketRunner byteCounter;
    public final KpiSnapshotFactory trafficProvider;
    public final ScheduledExecutorService scheduler;
    public final TestParameters config;
    public final long startTimeMs;
    public final long initialBytes;
    public final long transferredBytes;
    public final long accumulatedTimeMs;
    public final boolean finished;

    public MscoreRawDataTask(MScoreRawDataListener listener, ShooterSocketRunner byteCounter,
                      KpiSnapshotFactory trafficProvider, ScheduledExecutorService scheduler, TestParameters config) {
        // The first run measures from now and from the counter's current total, with both
        // accumulators at zero.
        this(listener, byteCounter, trafficProvider, scheduler, config, System.currentTimeMillis(), byteCounter.getTotalBytes(config.isDownlink()), 0, 0, false);
    }

    public MscoreRawDataTask(MScoreRawDataListener listener, ShooterSocketRunner byteCounter,
                              KpiSnapshotFactory trafficProvider, ScheduledExecutorService scheduler, TestParameters config,
                              long startTimeMs, long initialBytes, long transferredBytes, long accumulatedTimeMs, boolean finished) {
        this.listener = listener;
        this.byteCounter = byteCounter;
        this.trafficProvider = trafficProvider;
        this.scheduler = scheduler;
        this.config = config;
        this.startTimeMs = startTimeMs;
        this.initialBytes = initialBytes;
        this.transferredBytes = transferredBytes;
        this.accumulatedTimeMs = accumulatedTimeMs;
        this.finished = finished;
    }

    @Override
    public void run() {
        // The thread is renamed on every run because the executor may run successive tasks on
        // different or reused threads.
        Thread.currentThread().setName("SCHEDULE_MSCORE_RawDataTask_" + System.currentTimeMillis());

        long atStartTimeMs = System.currentTimeMillis();
        long atTotalBytes = byteCounter.getTotalBytes(config.isDownlink());
        // Example: a baseline of 1,000,000 and a current total of 1,250,000 give 250,000 bytes for
        // this interval.
        long deltaBytes = atTotalBytes - initialBytes;
        long durationMs = atStartTimeMs - startTimeMs;

        MScoreRawData rawData;
        int ref =  -1;
        boolean finished = this.finished;
        long updatedTransferredBytes = transferredBytes + deltaBytes;
        long updatedTimeTakenMs = accumulatedTimeMs + durationMs;

        // Once finished, throughput is reported as -1 rather than computed.
        double averageThroughputKbs = finished ? -1 : NumericUtils.bitsPerSecondDouble(deltaBytes, durationMs);
        EQLog.v("MSCORE", "Total=" + updatedTransferredBytes + " & " + deltaBytes + " bytes in " + durationMs + "ms Th=" + averageThroughputKbs + "kbs");

        // Example: 2,500,000 of 10,000,000 bytes gives 25, and 3,000 of 10,000 ms gives 30. The
        // larger, 30, becomes progress, capped at 100. A zero volume or timeout would throw
        // ArithmeticException here.
        int percentVolume = (int) ((updatedTransferredBytes * 100) / config.getVolume());
        int percentTime = (int) ((updatedTimeTakenMs * 100) / config.getTimeoutForService());
        int progress = Math.min(100, Math.max(percentVolume, percentTime));

        EQLog.v("MSCORE", "percent volume: " + percentVolume + " %");
        EQLog.v("MSCORE", "percent time: " + percentTime + " %");
        EQLog.v("MSCORE", "Compute percent with transferred " + updatedTransferredBytes + " bytes and size " + (config.getVolume())+ " bytes -> " +progress + "% ");

        // The three shooter-type services all use ref 300. Any other service produces no sample
        // and no listener call, but the task is still rescheduled.
        switch (config.getService()) {
            case SHOOTER:
                ref = 300;
                rawData = new ShooterRawData(atStartTimeMs, averageThroughputKbs, deltaBytes, durationMs, updatedTimeTakenMs, EQNetworkDetailedGeneration.UNKNOWN,
                        null, 0);
                break;

            case UDP_SHOOTER:
                ref = 300;
                rawData = new ShooterUDPRawData(atStartTimeMs, averageThroughputKbs, deltaBytes, durationMs, updatedTimeTakenMs, EQNetworkDetailedGeneration.UNKNOWN,
                        null, 0);
                break;

            case SCORING:
                ref = 300;
                rawData = new ScoringRawData(atStartTimeMs, averageThroughputKbs, deltaBytes, durationMs, updatedTimeTakenMs, EQNetworkDetailedGeneration.UNKNOWN,
                        null, 0);
                break;

            default:
                rawData = null;
                break;
        }
        if (rawData != null) {
            listener.onMScoreData(progress, ref, rawData);
        }


        // The comparison is strict, so reaching exactly the volume does not finish. Because the
        // volume is checked first and sets finished, the time check below cannot fire a second
        // onFinished in the same run.
        if (!finished && updatedTransferredBytes > config.getVolume()) {
            EQLog.i("MSCORE", "Transfer size reached (" + updatedTransferredBytes + ')');

            // Notify listener about end of loading process
            listener.onFinished();
            finished = true;
        }

        if (!finished && updatedTimeTakenMs > config.getTimeoutForService()) {
            EQLog.i("MSCORE", "Timeout reached (" + updatedTimeTakenMs + ')');

            // Notify listener about end of loading process
            listener.onFinished();
            finished = true;
        }

        // Holding the scheduler's monitor makes the shutdown check and the schedule call one step
        // for any code that shuts the scheduler down under the same lock. Scheduling on a
        // shut-down executor would throw RejectedExecutionException.
        synchronized (scheduler) {
            if (!scheduler.isShutdown()) {

                long atEndTimeStamp = System.currentTimeMillis();
                long executionTimeMs = atEndTimeStamp - atStartTimeMs;
                // Example: a run that took 30 ms waits 70 ms. A run over 100 ms reschedules with
                // no delay.
                long delayMs = Math.max(0, 100 - executionTimeMs );

                EQLog.v("MSCORE", "Took " + executionTimeMs + " ms to execute MscoreRawDataTask. Next delay: " + (delayMs) + " ms.");

                // The next baseline is this run's start time and byte total, so intervals follow
                // each other without gaps or overlap.
                scheduler.schedule(new MscoreRawDataTask(listener, byteCounter, trafficProvider,
                        scheduler, config, atStartTimeMs, atTotalBytes, updatedTransferredBytes, updatedTimeTakenMs, finished), delayMs, TimeUnit.MILLISECONDS);
            } else {
                EQLog.d("MSCORE", "rawDataScheduler was shutdown when trying to reschedule rawData task");
            }
        }

    }

}
