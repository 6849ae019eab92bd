/*
 * Collects raw MScore data during a test and turns it into about one summary sample per second.
 * Raw data arrives through onMScoreData. That method forwards it to the delegate until
 * markFinished is called, and it buffers every item in pendingRawData. A self-rescheduling timer
 * task drains that buffer, aggregates it and appends a built sample to collectedSamples.
 * startCollecting must run first: it schedules the raw data task, registers the WiFi receiver and
 * starts the timer. stopAndCollect shuts both executors down, unregisters the receiver and returns
 * a copy of the samples.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MscoreRawDataTask;

public final class MScoreCollector implements MScoreRawDataListener {

    public final Context context;
    public final MScoreRawDataListener delegate;
    public final ShooterSocketRunner scanSource;
    public final KpiSnapshotFactory scoreBuilder;
    public final ScheduledExecutorService workerExecutor;
    public final ScheduledExecutorService timerExecutor;
    /**
     * Built samples; only the timer task appends to this list, and stopAndCollect copies it out.
     */
    public final List collectedSamples;
    public final TestParameters settings;
    /**
     * Raw data received since the last timer tick. It is guarded by its own monitor because
     * onMScoreData fills it and the timer task on timerExecutor's thread drains it.
     */
    public final List<MScoreRawData> pendingRawData;
    public final Set enabledSet;
    public final List extras;
    public final boolean enabledFlag;
    /**
     * Once this is set, onMScoreData stops forwarding to the delegate; nothing in this class sets
     * it back to false.
     */
    public final AtomicBoolean finished;

    /**
     * Set by wifiScanReceiver and never cleared here, so every sample built after the first
     * detected scan carries true.
     */
    public boolean wifiScanDetected;

    public final BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent and an intent without the extra are both treated as having no new
            // results.
            if (intent != null && intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
                EQLog.v("MSCORE", "WiFi Scan detected during the test!");
                wifiScanDetected = true;
            }
        }
    };

    public MScoreCollector(Context appCtx, MScoreRawDataListener handler, ShooterSocketRunner mScoreConnector, KpiSnapshotFactory scoreBuilder, TestParameters testParameters, Set enabledSet, List extras, boolean isEnabled) {
        this.collectedSamples = new ArrayList<>();
        this.pendingRawData = new ArrayList<>();
        this.finished = new AtomicBoolean(false);
        this.wifiScanDetected = false;
        this.context = appCtx;
        this.delegate = handler;
        this.scanSource = mScoreConnector;
        // Uses 20 core threads. A rejected runnable is put straight into the executor's work queue
        // rather than being dropped. If that put is interrupted, the runnable is not queued and
        // only a log line records it.
        this.workerExecutor = new ScheduledThreadPoolExecutor(20, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                EQLog.d("MSCORE", "Thread Execution rejected, try to queue the runnable...");
                try {
                    executor.getQueue().put(r);
                } catch (InterruptedException err) {
                    EQLog.v("MSCORE", "Failed to queue runnable from executor");
                }
            }
        });
        this.timerExecutor = Executors.newSingleThreadScheduledExecutor();
        this.scoreBuilder = scoreBuilder;
        this.settings = testParameters;
        this.enabledSet = enabledSet;
        this.extras = extras;
        this.enabledFlag = isEnabled;
    }

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.EXTRA_RESULTS_UPDATED);
        try {
            // Registered as not exported. Any exception from registration is swallowed, which
            // leaves wifiScanDetected false for the whole test.
            ContextCompat.registerReceiver(context, wifiScanReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    public final void unregisterWifiReceiver() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is swallowed here, so a failed registration or a second call raises no error.
            context.unregisterReceiver(wifiScanReceiver);
        } catch (Exception e) {

        }
    }


    public void markFinished() {
        // Only the first call changes the flag; later calls leave it true.
        finished.compareAndSet(false, true);
    }


    @Override
    public void onFinished() {
        delegate.onFinished();
    }


    public void startCollecting() {
        // Holding the executor's lock keeps the shutdown check and the schedule together, because
        // stopAndCollect shuts down under the same lock. The raw data task starts after 100 ms.
        synchronized (workerExecutor) {
            if (!workerExecutor.isShutdown()) {
                workerExecutor.schedule(new MscoreRawDataTask(this, scanSource, scoreBuilder, workerExecutor, settings), 100, TimeUnit.MILLISECONDS);
            }
        }
        if (settings.isWifiScanEnabled()) {
            registerWifiReceiver();
        }
        synchronized (timerExecutor) {
            if (settings.isLogsEnabled() && !timerExecutor.isShutdown()) {
                timerExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The run is timed so that ticks start about one second apart. For
                        // example, a run taking 250 ms schedules the next one after 750 ms, and a
                        // run taking 1200 ms schedules it at once because max clamps the delay to
                        // 0.
                        long start = SystemClock.elapsedRealtime();
                        KpiSnapshotFactory.RawDataSummary snapshot;
                        // Aggregating and clearing under one lock means each item added by
                        // onMScoreData lands in exactly one snapshot, either this one or the next.
                        synchronized (pendingRawData) {
                            snapshot = KpiSnapshotFactory.RawDataSummary.aggregate(pendingRawData);
                            pendingRawData.clear();
                        }
                        // When the summary is null, no sample is added for this tick.
                        if (snapshot != null) {
                            collectedSamples.add(
                                    scoreBuilder.build(
                                            snapshot.getTimestamp(),
                                            snapshot.getScore(),
                                            snapshot.getTotalActivityTime(),
                                            enabledFlag,
                                            enabledSet,
                                            extras,
                                            wifiScanDetected));
                        }
                        long elapsed = SystemClock.elapsedRealtime() - start;
                        long nextDelay = Math.max(0, 1000 - elapsed);
                        EQLog.v("MSCORE", "Took " + elapsed + " ms to collect logs for da_sample. Next delay: " + nextDelay + " ms.");
                        // Rescheduling only while the executor is not shut down ends the loop once
                        // stopAndCollect has run.
                        synchronized (timerExecutor) {
                            if (!timerExecutor.isShutdown()) {
                                timerExecutor.schedule(this, nextDelay, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }


    /**
     * shutdownNow cancels the pending timer reschedule and the queued raw data tasks. The result
     * is a new ArrayList, so later changes to collectedSamples do not reach the caller.
     */
    public ArrayList stopAndCollect() {
        synchronized (workerExecutor) {
            workerExecutor.shutdownNow();
        }

        synchronized (timerExecutor) {
            timerExecutor.shutdownNow();
        }

        if (settings.isWifiScanEnabled()) {
            unregisterWifiReceiver();
        }

        return new ArrayList<>(collectedSamples);
    }


    @Override
    public synchronized void onMScoreData(int deviceIndex, int connectionId, MScoreRawData data) {
        if (!finished.get()) {
            delegate.onMScoreData(deviceIndex, connectionId, data);
        }
        synchronized (pendingRawData) {
            pendingRawData.add(data);
        }
    }
}
