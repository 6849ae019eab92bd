/*
 * Wi-Fi volume alerts unparcel through this CREATOR, backed by the WifiVolumeAlertData class.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.WifiVolumeAlertData;

/**
 * Alert concerning Wi-Fi Volume
 */
public interface EQWiFiVolumeAlert extends EQAlert {

    Creator<EQWiFiVolumeAlert> CREATOR = new Creator<EQWiFiVolumeAlert>() {
        @Override
        public EQWiFiVolumeAlert createFromParcel(Parcel in) {
            // Delegates entirely to WifiVolumeAlertData's creator, whose result must be assignable
            // to EQWiFiVolumeAlert for this to compile.
            return WifiVolumeAlertData.CREATOR.createFromParcel(in);
        }

        @Override
        public WifiVolumeAlertData[] newArray(int size) {
            return new WifiVolumeAlertData[size];
        }
    };
}
