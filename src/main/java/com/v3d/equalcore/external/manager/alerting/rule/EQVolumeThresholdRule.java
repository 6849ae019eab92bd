package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.VolumeAlertRule;

/**
 * Object that represent a 'volume threshold' rule
 */
public interface EQVolumeThresholdRule extends EQAlertRule<Long> {
	
    /**
     * Return the volume unit in which the threshold value should be interpreted
     * See {@link com.v3d.equalcore.external.manager.alerting.unit.EQVolumeThresholdRuleUnit}
     * @return int
     */
    int getUnit();
    
    /**
     * Set the unit for the volume threshold value
     * See {@link com.v3d.equalcore.external.manager.alerting.unit.EQVolumeThresholdRuleUnit}
     * @param pUnit int
     */
    void setUnit(int pUnit);

	/**
	 * VolumeAlertRule handles the parcel, which should carry both the value and the unit, since
	 * the threshold can be in MegaByte or GigaByte.
	 */
	public static final Parcelable.Creator<EQVolumeThresholdRule> CREATOR = new Parcelable.Creator<EQVolumeThresholdRule>() {
		@Override
		public EQVolumeThresholdRule createFromParcel(Parcel source) {
			return VolumeAlertRule.CREATOR.createFromParcel(source);
		}

		@Override
		public VolumeAlertRule[] newArray(int size) {
			return new VolumeAlertRule[size];
		}
	};
	
}
