/*
 * Cellular-volume alerts are unparceled through this interface's CREATOR, which forwards to
 * CellularVolumeAlert.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.CellularVolumeAlert;

/**
 * Alert concerning Cellular Volume
 */
public interface EQCellularVolumeAlert extends EQAlert {

    Creator<EQCellularVolumeAlert> CREATOR = new Creator<EQCellularVolumeAlert>() {
        @Override
        public EQCellularVolumeAlert createFromParcel(Parcel in) {
            return CellularVolumeAlert.CREATOR.createFromParcel(in);
        }

        // The array's runtime type is CellularVolumeAlert[], so storing any other
        // EQCellularVolumeAlert implementation in it throws ArrayStoreException.
        @Override
        public CellularVolumeAlert[] newArray(int size) {
            return new CellularVolumeAlert[size];
        }
    };
}
