/*
 * Accepts a snapshot when the trigger list is empty, or when any trigger matches the screen state:
 * SCREEN_ON while the screen is on, or SCREEN_OFF while it is off. Otherwise it rejects the
 * snapshot with FILTERS_CONDITIONS_NOT_MET.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

import java.util.Iterator;
import java.util.List;

public class ScreenTriggerFilter implements ConfigMapper {

	public final List triggers;

	public ScreenTriggerFilter(List triggers) {
		this.triggers = triggers;
	}
	
	@Override
	public AcceptanceResult map(NetworkSnapshot input) {
		if(triggers.isEmpty()) {
			return AcceptanceResult.accepted();
		}
		
		boolean screen = input.isScreenOn();
		
		for(Iterator i = triggers.iterator(); i.hasNext();) {
			// Each element must be a StepTriggerConfig, or the cast throws ClassCastException.
			StepTriggerConfig trigger = (StepTriggerConfig) i.next();
			EQKpiEvents event = trigger.getEvent();
			if((screen && event == EQKpiEvents.SCREEN_ON)
				|| (!screen && event == EQKpiEvents.SCREEN_OFF))
				return AcceptanceResult.accepted();
		}
		
		return AcceptanceResult.rejected(RejectedReason.FILTERS_CONDITIONS_NOT_MET);
	}
}
