/*
 * Declares an alert rule whose value is an Integer, with a creator that reads parcels through
 * AbstractRuleParcel's creator.
 */
package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.AbstractRuleParcel;

/**
 * Object that represent a 'Sim' rule
 */
public interface EQSimRule extends EQAlertRuleBase<Integer> {
	
	public static final Parcelable.Creator<EQSimRule> CREATOR = new Parcelable.Creator<EQSimRule>() {
		@Override
		public EQSimRule createFromParcel(Parcel source) {
			return AbstractRuleParcel.CREATOR.createFromParcel(source);
		}

		@Override
		public AbstractRuleParcel[] newArray(int size) {
			// Only AbstractRuleParcel instances can be stored in this array.
			return new AbstractRuleParcel[size];
		}
	};
	
}
