/*
 * Converts between HandsFreeScheduleSettings and HandsFreeTask by argument position. Enabled flag,
 * Wi-Fi flag, battery level, retries, retry delay and timeout map to enabled, exact, id, priority,
 * period and timeout, and fromStorage reverses the same pairing, so a round trip keeps every
 * value.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class HandsFreeTaskMapper {

	/**
	 * Maps onto HandsFreeTask fields in the order of its constructor; check that order before
	 * changing arguments.
	 */
	public HandsFreeTask toStorage(HandsFreeScheduleSettings settings) {
		return new HandsFreeTask(
						settings.isEnabledSetting(),
						settings.isWifiOnly(),
						settings.getMinBatteryLevel(),
						settings.getMaxRetries(),
						settings.getRetryDelay(),
						settings.getTimeout());
	}

	public HandsFreeScheduleSettings fromStorage(HandsFreeTask task, ScheduleCriteria criteria) {
		// The criteria comes from the caller, not from the stored task.
		return new HandsFreeScheduleSettings(task.isEnabled(), task.isExact(), task.getId(), task.getPriority(), task.getPeriod(), task.getTimeout(), criteria);
	}
}
