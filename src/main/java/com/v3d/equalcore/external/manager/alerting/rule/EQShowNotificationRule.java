package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.ShowNotificationRule;

/**
 * Object that represent a rule telling whether a notification must be shown for the alert
 */
public interface EQShowNotificationRule extends EQAlertRuleBase<Boolean> {
	
	/**
	 * This creator forwards to ShowNotificationRule; a parcel written by any other rule class
	 * would be read with the wrong layout.
	 */
	public static final Parcelable.Creator<EQShowNotificationRule> CREATOR = new Parcelable.Creator<EQShowNotificationRule>() {
		@Override
		public EQShowNotificationRule createFromParcel(Parcel source) {
			return ShowNotificationRule.CREATOR.createFromParcel(source);
		}

		@Override
		public ShowNotificationRule[] newArray(int size) {
			return new ShowNotificationRule[size];
		}
	};
	
}
