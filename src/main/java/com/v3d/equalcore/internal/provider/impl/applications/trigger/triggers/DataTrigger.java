/*
 * Samples the device-wide byte counters once per second on its own scheduler thread and tells a
 * DataActivityListener whether traffic grew since the previous sample. When built with
 * withScreenState, polling runs only while the screen is on. In that mode onStart seeds the screen
 * state from the KPI host and subscribes to SCREEN_STATE_CHANGED, and onKpiEvent starts or stops
 * polling on each real transition. Every stop also sends one inactive report. onStop unsubscribes
 * and stops polling, while release ends the executor for good, so release must come last.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger.triggers;

import android.net.TrafficStats;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQScreenKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQScreenStateChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.Disposable;
import com.v3d.equalcore.LifecycleListener;

import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Detect if there is data activity and refresh regularly
 */
public class DataTrigger implements LifecycleListener, Runnable, KpiEventListener, Disposable {

    public final KpiProviderHost kpiManager;
    public final SimSelector simManager;
    public final DataActivityListener listener;

    /**
     * With a single thread, ticks of run never overlap each other, but run and onKpiEvent may
     * still execute on different threads.
     */
    public final ScheduledExecutorService executor;
    public final AtomicBoolean screenOn = new AtomicBoolean(false);
    public final boolean withScreenState;
    /**
     * Rx plus Tx total from the previous tick. It is seeded at construction, so the first tick
     * compares against that baseline.
     */
    public final AtomicLong lastTrafficBytes;
    /**
     * Set at construction rather than at onStart, so a first tick more than 5 s after construction
     * counts as sleep.
     */
    public long lastUpdateTime = System.currentTimeMillis();
    public ScheduledFuture future;

    public DataTrigger(KpiProviderHost kpiManager, SimSelector simManager, boolean withScreenState, DataActivityListener listener) {
        this.listener = listener;
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.withScreenState = withScreenState;
        this.kpiManager = kpiManager;
        this.simManager = simManager;
        this.lastTrafficBytes = new AtomicLong(TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes());
    }

    @Override
    public void onStart() {
        if (withScreenState) {
            EQScreenKpiPart screenState = (EQScreenKpiPart) kpiManager.fillKpi(new EQScreenKpiPart());
            // Seeding from the current snapshot lets the compareAndSet in onKpiEvent ignore a
            // first event that matches the real state.
            screenOn.set(screenState.isScreenOn());
            kpiManager.startCollectingForIdentifier(this);
            if (screenOn.get()) {
                startPolling();
            }
        } else {
            startPolling();
        }
    }

    @Override
    public void release() {
        // shutdownNow interrupts any running tick and makes later scheduling throw
        // RejectedExecutionException, so onStart must not follow release.
        executor.shutdownNow();
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        return new HashSet<EQKpiEvents>() {{
            add(EQKpiEvents.SCREEN_STATE_CHANGED);
        }};
    }

    @Override
    public void onStop() {
        if (withScreenState) {
            kpiManager.stopCollectingForIdentifier(this);
        }
        stopPolling();
    }

    @Override
    public String getIdentifier() {
        return "com.v3d.equalcore.internal.services.application.statistics.providers.trigger.triggers.ScreenTrigger";
    }

    @Override
    public void run() {
        // Wall-clock time of this tick, compared with lastUpdateTime below.
        long timeSinceLastUpdate = System.currentTimeMillis();
        long trafficBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        long lastBytes = lastTrafficBytes.get();
        lastTrafficBytes.set(trafficBytes);

        boolean trafficChanged = (trafficBytes > lastBytes);
        // A gap of more than 5 s between ticks means the device was asleep
        boolean sleep = ((timeSinceLastUpdate - lastUpdateTime) > 5000);
        lastUpdateTime = timeSinceLastUpdate;

        // For example, bytes going from 10,000 to 10,400 between ticks 1,000 ms apart give
        // activity true, while the same growth after a 7,000 ms gap gives false.
        boolean activity = trafficChanged && !sleep;
        SimIdentifier sim = (SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty);
        // Falls back to SimIdentifier.empty when there is no default SIM or when hasSimSerial
        // rejects it.
        sim = simManager.hasSimSerial(sim) ? sim : SimIdentifier.empty;

        EQLog.v("V3D-APP-STATS", "onUpdateWhenDataActivityDetected(" + activity + ", " + sim + ") (" + trafficChanged + ", " + sleep + ")");
        listener.onDataActivity(activity, sim);
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long beginTimestamp, boolean everyKpiContext, EQKpiEventInterface eventInfo, EQSnapshotKpi snapshotKpi) {
        if (type == EQKpiEvents.SCREEN_STATE_CHANGED) {
            EQScreenStateChanged event = (EQScreenStateChanged) eventInfo;
            boolean newScreenOn = event.isScreenOn();
            // The swap succeeds only when the stored state differs from the event, so duplicate
            // screen events neither reschedule nor stop twice. For example, stored false with an
            // event of true swaps to true and starts polling.
            if (screenOn.compareAndSet(!newScreenOn, newScreenOn)) {
                if (screenOn.get()) {
                    startPolling();
                } else {
                    stopPolling();
                }
            }
        }
    }

    private void startPolling() {
        // The first tick comes after 1,000 ms and then every 1,000 ms. The new handle replaces
        // future, and stopPolling cancels only that latest handle.
        future = executor.scheduleAtFixedRate(this, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    private void stopPolling() {
        if (future != null) {
            // Passing false lets a tick already running finish, so one more onDataActivity from
            // run may arrive after the stop report.
            future.cancel(false);
        }
        // Sent on every stop, including from onStop when polling never started. Unlike in run,
        // this SIM is not checked with hasSimSerial.
        this.listener.onDataActivity(false, (SimIdentifier) simManager.getDefaultSim().orElse(SimIdentifier.empty));
    }

    public interface DataActivityListener {

        void onDataActivity(boolean activity, SimIdentifier sim);

    }
}
