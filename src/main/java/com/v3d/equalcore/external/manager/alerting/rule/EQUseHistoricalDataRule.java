package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.FlagParcelable;

/**
 * Object that represent a rule telling whether the used value of the alert is determined from cached data or current data
 */
public interface EQUseHistoricalDataRule extends EQAlertRuleBase<Boolean> {

	// ==================================================================
	//					 PARCELABLE IMPLEMENTATION
	// ==================================================================

	/**
	 * Parcelable creator
	 */
	public static final Parcelable.Creator<EQUseHistoricalDataRule> CREATOR = new Parcelable.Creator<EQUseHistoricalDataRule>()
	{
        // The flag is read by FlagParcelable, which is shared with other boolean rules, so its
        // parcel layout must stay compatible for them all.
        @Override
        public EQUseHistoricalDataRule createFromParcel(Parcel source)
        {
            return FlagParcelable.CREATOR.createFromParcel(source);
        }

        @Override
        public FlagParcelable[] newArray(int size)
        {
            return new FlagParcelable[size];
        }
	};

}
