/*
 * Lets a battery alert be rebuilt from a Parcel through this interface: the CREATOR hands reading
 * to BatteryAlert's own creator and allocates BatteryAlert arrays.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.BatteryAlert;

/**
 * Alert concerning Device battery
 */
public interface EQBatteryAlert extends EQAlert {

    Creator<EQBatteryAlert> CREATOR = new Creator<EQBatteryAlert>() {
        @Override
        public EQBatteryAlert createFromParcel(Parcel in) {
            return BatteryAlert.CREATOR.createFromParcel(in);
        }

        @Override
        public BatteryAlert[] newArray(int size) {
            return new BatteryAlert[size];
        }
    };
}
