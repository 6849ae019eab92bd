/*
 * Declares an alert rule whose value is an EQAlertPeriod, with a creator that reads parcels
 * through PeriodAlertRule's creator.
 */
package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.EQAlertPeriod;
import com.v3d.equalcore.PeriodAlertRule;

/**
 * Object that represent a period rule
 */
public interface EQPeriodRule extends EQAlertRuleBase<EQAlertPeriod> {
	
	public static final Parcelable.Creator<EQPeriodRule> CREATOR = new Parcelable.Creator<EQPeriodRule>() {
		@Override
		public EQPeriodRule createFromParcel(Parcel source) {
			return PeriodAlertRule.CREATOR.createFromParcel(source);
		}

		@Override
		public PeriodAlertRule[] newArray(int size) {
			// Only PeriodAlertRule instances can be stored in this array.
			return new PeriodAlertRule[size];
		}
	};
	
}
