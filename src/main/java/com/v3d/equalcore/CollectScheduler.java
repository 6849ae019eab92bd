package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ExtraCollectTask;
import unnamed.SignalStrengthMonitor;

/**
 * Schedules periodic extra collects during a voice call and stores the collected events
 */
public class CollectScheduler implements SignalStrengthMonitor {

	public final ExtraCollectTask collector;

	/**
	 * Scheduler service used to launched the collect task
	 */
	public  final ScheduledExecutorService executor;

	/**
	 * Task handle to be able to cancel the requested task.
	 */
	public ScheduledFuture collectTask;

	public final ArrayList listeners;

	/**
	 * Prepare the collector and create a scheduled executor service
	 */
	public CollectScheduler(VoiceOverTypeResolver voiceOverTypeResolver, KpiProviderHost kpiProviderHost, VoLteSettingsReader voLteSettingsReader) {
		collector = new ExtraCollectTask(voiceOverTypeResolver, kpiProviderHost,voLteSettingsReader,this);
        listeners = new ArrayList<>();
		// A single thread runs the collects, so runs never overlap.
		executor = Executors.newSingleThreadScheduledExecutor();

	}

	/**
	 * Launch extra scheduled collects with the collector
	 * @param extraCollectRate Period, in milliseconds, of the collects
	 */
	public void startCollecting(long extraCollectRate) {
		EQLog.v("V3D-EQ-VOICE-SLM", "launchExtraCollect()");
		// The first collect runs one period after start; the value must be positive or
		// scheduleAtFixedRate throws.
		collectTask = executor.scheduleAtFixedRate(collector, extraCollectRate, extraCollectRate, TimeUnit.MILLISECONDS);
	}

	public void stopCollecting() {
		// stop the periodic collect
		if (collectTask != null) {
			// Interrupts a collect that is running; the scheduler itself keeps running.
			collectTask.cancel(true);
		}
	}

    @Override
    public void onCollected(final VoiceCallEventWrapper data) {
        // Collected events are appended to the list named listeners; it is not a list of
        // observers.
        listeners.add(data);

    }

    public ArrayList getListeners() {
        return listeners;
    }

}
