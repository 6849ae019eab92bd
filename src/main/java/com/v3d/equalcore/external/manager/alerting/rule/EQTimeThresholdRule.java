package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.TimeThresholdRuleImpl;

/**
 * Object that represent a 'time threshold' rule
 */
public interface EQTimeThresholdRule extends EQAlertRule<Long> {
	
	/** 
	 * Return the time unit in which the threshold value should be interpreted
	 * See {@link com.v3d.equalcore.external.manager.alerting.unit.EQTimeThresholdUnit}
	 * @return int
	 */
	int getUnit();
	
	/**
	 * Set the unit for the threshold value
	 * See {@link com.v3d.equalcore.external.manager.alerting.unit.EQTimeThresholdUnit}
	 * @param pUnit int
	 */
	void setUnit(int pUnit);

	/**
	 * The unit is not declared here as a parcelled field; TimeThresholdRuleImpl decides whether
	 * and how the unit travels with the value.
	 */
	public static final Parcelable.Creator<EQTimeThresholdRule> CREATOR = new Parcelable.Creator<EQTimeThresholdRule>() {
		@Override
		public EQTimeThresholdRule createFromParcel(Parcel source) {
			return TimeThresholdRuleImpl.CREATOR.createFromParcel(source);
		}

		@Override
		public TimeThresholdRuleImpl[] newArray(int size) {
			return new TimeThresholdRuleImpl[size];
		}
	};
	
}
