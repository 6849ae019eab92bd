/*
 * Records a battery status and power mode pair with its construction time. formatString joins both
 * enum ordinals with a semicolon, while getIntValue reports only the status ordinal.
 */
package com.v3d.equalcore.internal.provider.events;

import com.v3d.equalcore.external.manager.result.enums.EQBatteryPowerMode;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;

/**
 * Notify a change of Battery
 */
public class EQBatteryStateChanged implements EQKpiEventInterface {

    public EQBatteryStatus mBatteryStatus;
    public EQBatteryPowerMode mBatteryPowerMode;
    public long mTimeStamp;

    public EQBatteryStateChanged(EQBatteryStatus pBatteryStatus, EQBatteryPowerMode pBatteryPowerMode) {
        mBatteryStatus = pBatteryStatus;
        mBatteryPowerMode = pBatteryPowerMode;
        mTimeStamp = System.currentTimeMillis();
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        // Both fields must be non-null here or this throws NullPointerException; for ordinals 2
        // and 0 the result is "2;0".
        return mBatteryStatus.ordinal() + ";" + mBatteryPowerMode.ordinal();
    }

    @Override
    public int getIntValue() {
        return mBatteryStatus.ordinal();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "EQBatteryStateChanged [mBatteryStatus=" + mBatteryStatus
                + ", mBatteryPowerMode=" + mBatteryPowerMode + "]";
    }
}
