/*
 * Scenario step that only waits. Starting it reports the configured duration in whole seconds,
 * then a Timer ticks once per second, decrementing remainingSeconds and reporting it through
 * onRawData until it reaches zero or a stop was requested, and then finishes the step.
 * proceedWithEvent sets stopRequested, which the timer thread reads on its next tick.
 * activeDuration stays positive only while the pause runs, so it doubles as the running flag.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PauseStepExecutor extends EQBaseStepExecutor {
	
	/**
	 * -1 means not running; set to the configured duration at start and back to -1 at the end.
	 */
	public double activeDuration = -1;
	
	// ======================================================================================================================================
	// METHODS
	// ======================================================================================================================================
	
	public PauseStepExecutor(Context context, PauseStepConfig stepConf, KpiAnonymousFilter anonymousFilter, StepOptions stepOption, ManagerRegistry managerProvider, KpiProviderHost kpiProviderHost, List fileProviderUrl, Looper looper) {
		super(context, stepConf, stepOption, managerProvider, kpiProviderHost, anonymousFilter, fileProviderUrl, looper);
	}

	@Override
	public ArrayList getRequiredSensors() {
		// A pause needs no sensors, so the list is always empty.
		return new ArrayList<>();
	}
	
    // --------------------------------------------------------------------------------------------------------------------------------------
    // METHODS : START / STOP
    // --------------------------------------------------------------------------------------------------------------------------------------
	
	public double remainingSeconds = -1;
	public Timer timer = new Timer("TIMER_PauseStepExecutor_StartTimeout_" + System.currentTimeMillis());
	public boolean stopRequested;
	
	@Override
	public void startTest(EQServiceMode eqServiceModeRequested, long testUid, int testSequenceNumber) {
		EQLog.v("V3D-EQ-SCENARIO", "start pause step (" + ((PauseStepConfig)stepConfig).getDuration() + ")");
		// Both fields start at the duration; only remainingSeconds counts down. With duration 3
		// the reports are 3 (immediately), 2, 1, and the third tick reaches 0 and finishes.
		activeDuration = remainingSeconds = ((PauseStepConfig)stepConfig).getDuration();
		// The step is marked ready before the timer is scheduled.
		onScenarioStepReady();
		// The first tick fires after 1000 ms and repeats every 1000 ms.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				remainingSeconds--;
				// A stop request is seen only on the next tick, so the step may end up to one
				// second after proceedWithEvent.
				if (remainingSeconds > 0 && !stopRequested) {
					onRawData((int)remainingSeconds, -1, null);
				}
				else {
					EQLog.v("V3D-EQ-SCENARIO", "End of Pause at : " + System.currentTimeMillis());
					// Resetting to -1 makes a later proceedWithEvent take the already-stopped
					// branch.
					activeDuration = remainingSeconds = -1;
					// Cancelling the task prevents further ticks before finishStep runs.
					cancel();
					finishStep(null);  
				}
				
			}
		}, 1000, 1000);
		// Reports the full remaining count right away, before the first tick.
		onRawData((int)remainingSeconds, -1, null);
	}
	
	@Override
	public boolean proceedWithEvent(String event) {
		EQLog.v("V3D-EQ-SCENARIO", "stop pause step");
		// Only a running pause accepts the event; a zero or negative duration is never treated as
		// running.
		if (activeDuration > 0) {
			stopRequested = true;
			return true;
		}
		else {
			EQLog.w("V3D-EQ-SCENARIO", "pause step already stopped");
		}
		return false;
	}

	@Override
	public EQKpiBase createSuccessKpi(EQServiceMode eqServiceModeRequested, long testUid, int testSequenceNumber, String params) {
		// A pause produces no success KPI.
		return null;
	}

	@Override
	public EQKpiBase createFailureKpi(EQServiceMode eqServiceModeUsed, long testUid, int testSequenceNumber, String errorCause) {
		// A pause produces no failure KPI either.
		return null;
	}
}
