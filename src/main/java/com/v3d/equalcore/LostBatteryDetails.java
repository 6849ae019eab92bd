/*
 * Holds a lost battery percentage and a lost duration in milliseconds in public mutable fields,
 * both zero until set, and returns them unchanged through the interface getters.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQLostBatteryLevelDetails;

/**
 * Details about lost battery
 */
public class LostBatteryDetails implements EQLostBatteryLevelDetails {

	// Lost percentage
	public int mLostBatteryPercentage = 0;

	// Lost time
	public long mLostBatteryDurationMs = 0l;

	@Override
	public long getLostBatteryDurationInMilliseconds() {
		return mLostBatteryDurationMs;
	}

	@Override
	public int getLostBatteryPercentage() {
		return mLostBatteryPercentage;
	}

}
