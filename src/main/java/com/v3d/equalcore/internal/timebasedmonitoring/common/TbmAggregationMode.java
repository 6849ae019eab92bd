package com.v3d.equalcore.internal.timebasedmonitoring.common;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public enum TbmAggregationMode {
	HOUR,	DAY;

	/**
	 * Utility method that returns the corresponding TbmAggregationMode for a given period in seconds.
	 */
	@NonNull
	public static TbmAggregationMode getTbmAggregationMode(int period) {
		// Any period below 86400 seconds (one day) maps to HOUR, so 3600 gives HOUR while 86400
		// and above, including every multiple of a day, give DAY.
		if (period < TimeUnit.DAYS.toSeconds(1)) {
			return TbmAggregationMode.HOUR;
		} else {
			return TbmAggregationMode.DAY;
		}
	}
}
