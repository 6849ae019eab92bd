/*
 * Declares an alert rule with a Double threshold and a used value, with a creator that reads
 * parcels through PercentageThreshold's creator.
 */
package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.PercentageThreshold;

/**
 * Object that represent a 'percentage threshold' rule
 */
public interface EQPercentageThresholdRule extends EQAlertRule<Double> {

	public static final Parcelable.Creator<EQPercentageThresholdRule> CREATOR = new Parcelable.Creator<EQPercentageThresholdRule>() {
		@Override
		public EQPercentageThresholdRule createFromParcel(Parcel source) {
			return PercentageThreshold.CREATOR.createFromParcel(source);
		}

		@Override
		public PercentageThreshold[] newArray(int size) {
			// Only PercentageThreshold instances can be stored in this array; storing another
			// implementation throws ArrayStoreException.
			return new PercentageThreshold[size];
		}
	};

}
