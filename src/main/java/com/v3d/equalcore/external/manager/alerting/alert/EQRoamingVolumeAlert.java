/*
 * Roaming-volume alerts unparcel through this CREATOR, which passes the Parcel straight to
 * RoamingVolumeAlert.CREATOR.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.RoamingVolumeAlert;

/**
 * Alert concerning Roaming Volume
 */
public interface EQRoamingVolumeAlert extends EQAlert {

    /**
     * Interface fields are implicitly static and final, as Parcelable's CREATOR must be.
     */
    Creator<EQRoamingVolumeAlert> CREATOR = new Creator<EQRoamingVolumeAlert>() {
        @Override
        public EQRoamingVolumeAlert createFromParcel(Parcel in) {
            return RoamingVolumeAlert.CREATOR.createFromParcel(in);
        }

        @Override
        public RoamingVolumeAlert[] newArray(int size) {
            return new RoamingVolumeAlert[size];
        }
    };
}
