/*
 * Declares an alert rule whose value is an ApplicationInfo, with a Parcelable creator that hands
 * all reading to ApplicationRuleParcel's creator.
 */
package com.v3d.equalcore.external.manager.alerting.rule;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.ApplicationRuleParcel;

/**
 * Object that represent an application rule
 */
public interface EQApplicationRule extends EQAlertRuleBase<ApplicationInfo> {
	
	// ==================================================================
	//					 PARCELABLE IMPLEMENTATION
	// ==================================================================
	
	/**
	 * Parcelable creator
	 */
	public static final Parcelable.Creator<EQApplicationRule> CREATOR = new Parcelable.Creator<EQApplicationRule>()
	{
		@Override
        public EQApplicationRule createFromParcel(Parcel source)
        {
		    return ApplicationRuleParcel.CREATOR.createFromParcel(source);
        }

		@Override
        public ApplicationRuleParcel[] newArray(int size)
        {
			// Java arrays are covariant, so only ApplicationRuleParcel instances can be stored in
			// this array; storing another EQApplicationRule implementation throws
			// ArrayStoreException.
			return new ApplicationRuleParcel[size];
        }
		
	};
	
}
