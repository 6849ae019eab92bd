package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.VoiceObservation;

/**
 * Monitor observes slot and send observation result to callback.
 */

public class SlotVoiceMonitor {

    /**
     * Monitors one SIM slot. It turns each pair of successive KPI snapshots into an observation,
     * buffers observations while a call is active and emits them through the callback.
     */
    private final static String TAG = "V3D-EQ-ISHO-SLM";

    /**
     * Monitored call identifier
     */
    public Long callId;

    /**
     * The listener where we send the result
     */
    public final ResultCallback callback;

    /**
     * Buffered successive observations
     */
    public ArrayList buffered = new ArrayList();

    /**
     * Executor running the observation end tasks
     */
    public ScheduledExecutorService executor;

    /**
     * Last KPI values from previous observation
     */
    public EQSnapshotKpi lastKpi;

    /**
     * Monitor Slot
     */
    public final SimIdentifier simIdentifier;

    // current slot observation period
    public final Long observationPeriod;

    // current slot observation result
    public VoiceObservation pendingObservation;

    // current slot observation task
    public Future observationTask;

    public final KpiProviderHost kpiStore;


    /**
     * Monitor constructor for a given slot.
     *
     * @param simIdentifier        the sim slot where network changes are listened.
     * @param kpiStore         The kpi store providing kpi data
     * @param callback          callback used to send the results of the observation.
     * @param observationPeriod observation period in milliseconds
     */
    public SlotVoiceMonitor(SimIdentifier simIdentifier, KpiProviderHost kpiStore, ResultCallback callback, Long observationPeriod) {
        this.simIdentifier = simIdentifier;
        this.kpiStore = kpiStore;
        this.callback = callback;

        this.observationPeriod = observationPeriod;

        // This first snapshot is the baseline "before" value for the first observation.
        lastKpi = KpiManager.getInstance().takeSnapshot(new EQSnapshotKpi(), kpiStore);

        // A single worker thread runs the end-of-period tasks one after another. Rejected tasks
        // are put back on the queue, and an interrupt while doing so drops the task silently.
        executor = new ScheduledThreadPoolExecutor(1,
                new RejectedExecutionHandler() {
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            executor.getQueue().put(r);
                        } catch (InterruptedException e) {
                            // ignored
                        }
                    }
                });
    }

    /**
     * Update the voice callId
     *
     * @param newCallId the new voice call id
     */
    public void updateVoiceCallId(Long newCallId) {
        EQLog.w(TAG, "[" + simIdentifier.getSlotIndex() + "] updateVoiceCallId : " + newCallId);
        callId = newCallId;
    }

    /**
     * Force the monitor to send the buffered observations right away
     *
     * @param simSlotIndex index of the sim slot to flush
     */
    public void flush(int simSlotIndex) {
        EQLog.w(TAG, "[" + simIdentifier.getSlotIndex() + "] flushWithSimSlotIndex : " + simSlotIndex + ", monitored slot index : " + simIdentifier.getSlotIndex());

        // When a different slot is flushed, the buffered observations are sent with a null call id
        // rather than this slot's call.
        if (simSlotIndex != simIdentifier.getSlotIndex()) {
            callId = null;
        }

        // send all observations buffered
        for (Object observation : buffered) {
            if (observation != null) {
                callback.onResult((VoiceObservation) observation, callId);
            }
        }

        // After a flush, the call id and the buffer are reset, so each observation is sent only
        // once.
        callId = null;
        buffered.clear();
    }

    /**
     * KPI values received
     *
     * @param value  KPI values received for a specific moment
     * @param callId call ID if a call is running, otherwise null
     */
    public void onValuesReceived(EQSnapshotKpi value, Long callId) {

        EQLog.v(TAG, "[" + simIdentifier.getSlotIndex() + "] Received values with = " + value.getRadioInfo());
        // Generates an observation
        final VoiceObservation observation = createObservation(lastKpi, value);

        // Only when idle with a positive period: a pending observation is replaced by a new one.
        // The replaced observation is sent right away if its timer had not fired.
        if (callId == null && observationPeriod != null && observationPeriod > 0) {
            // No call running: send the observation once the observation period is over
            cancelRunningTask(observationTask, value, pendingObservation);
            pendingObservation = observation;

            scheduleObservationEnd(observationPeriod, observation);
        } else if (callId == null) {
            //No observation Period, let's forward
            EQLog.w(TAG, "[%s] No Voice observation period found");
            // This sends the field this.callId, not the callId parameter, which is null on this
            // branch.
            callback.onResult(new VoiceObservation(lastKpi, value), this.callId);
        } else {
            // While a call is running, observations are buffered until flush.
            bufferObservation(observation, buffered);
            pendingObservation = observation;
        }

        // The current snapshot becomes the baseline for the next observation, so observations
        // follow one another without gaps.
        lastKpi = value;
    }

    /**
     * Create an observation
     */
    public final VoiceObservation createObservation(EQSnapshotKpi before, EQSnapshotKpi after) {
        return new VoiceObservation(before, after);
    }

    /**
     * Add observation in buffered list
     */
    public final void bufferObservation(VoiceObservation observation, ArrayList buffered) {
        buffered.add(observation);
    }

    /**
     * Schedule current observation end
     */
    public void scheduleObservationEnd(Long timeOut, final VoiceObservation observation) {

        observationTask = executor.schedule(new Runnable() {
            @Override
            public void run() {
                EQLog.w(TAG, "[" + simIdentifier.getSlotIndex() + "] Voice observation period time's up, callId = " + callId);

                // If a call started during the period, the observation is buffered instead of
                // sent. The buffered list is not synchronized, and this runs on the executor
                // thread.
                if (callId != null) {
                    buffered.add(observation);
                } else {
                    callback.onResult(observation, null);
                }

                pendingObservation = null;

            }
        }, timeOut, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancel current observation end task
     */
    public void cancelRunningTask(Future task, EQSnapshotKpi kpiValues, VoiceObservation pendingObservation) {
        EQLog.w(TAG, "[" + simIdentifier.getSlotIndex() + "] Found running task? " + (observationTask != null && !observationTask.isDone()));
        // Only a task that has not finished sends its pending observation early; one that has
        // finished already sent it itself.
        if (task != null && !task.isDone()) {
            task.cancel(true);
            if (pendingObservation != null) {
                callback.onResult(pendingObservation, callId);
            }
        }
    }


    /**
     * Voice observation callback
     */
    public interface ResultCallback {
        /**
         * Result of a VT observation
         *
         * @param observation result of a voice observation
         * @param callId      call ID matching observation
         */
        void onResult(final VoiceObservation observation, Long callId);
    }
}
