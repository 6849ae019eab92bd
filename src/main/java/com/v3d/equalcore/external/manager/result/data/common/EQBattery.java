package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.result.enums.EQBatteryPowerMode;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;

import java.io.Serializable;

/**
 * Battery data.
 */
@SuppressWarnings("unused")
public interface EQBattery extends Serializable, Parcelable {

    /**
     * Get the level of battery.
     *
     * @return int Battery level
     */
    int getBatteryLevel();

    /**
     * Get the state of the battery
     *
     * @return EQBatteryStatus Battery state
     */
    EQBatteryStatus getBatteryStatus();

    /**
     * Get the power mode of the battery.
     *
     * @return EQBatteryPowerMode Battery powered mode
     */
    EQBatteryPowerMode getBatteryPowerMode();

    /**
     * The creator always builds an EQBatteryKpiPart, so any EQBattery read back from a Parcel
     * through this interface is that concrete class, whichever implementation was written.
     */
    Parcelable.Creator<EQBatteryKpiPart> CREATOR = new Parcelable.Creator<EQBatteryKpiPart>() {

        @Override
        public EQBatteryKpiPart createFromParcel(Parcel source) {
            return new EQBatteryKpiPart(source);
        }

        @Override
        public EQBatteryKpiPart[] newArray(int size) {
            return new EQBatteryKpiPart[size];
        }
    };

}
