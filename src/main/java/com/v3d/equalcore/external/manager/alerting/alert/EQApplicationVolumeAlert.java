/*
 * Exposes a Parcelable CREATOR for application-volume alerts, so callers holding only this
 * interface type can unmarshal one from a Parcel; all the work is delegated to the concrete
 * ApplicationVolumeAlert creator.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.ApplicationVolumeAlert;

/**
 * Alert concerning Application Volume
 */
public interface EQApplicationVolumeAlert extends EQAlert {

    Creator<EQApplicationVolumeAlert> CREATOR = new Creator<EQApplicationVolumeAlert>() {
        @Override
        public EQApplicationVolumeAlert createFromParcel(Parcel in) {
            return ApplicationVolumeAlert.CREATOR.createFromParcel(in);
        }

        @Override
        public ApplicationVolumeAlert[] newArray(int size) {
            return new ApplicationVolumeAlert[size];
        }
    };
}
