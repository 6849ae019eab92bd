/*
 * Records a battery level reading with its construction time. It serves both as a KPI event and as
 * battery light data, and getIntValue and getBatteryLevel return the same field.
 */
package com.v3d.equalcore.internal.provider.events;

import com.v3d.equalcore.external.manager.result.data.light.EQBatteryDataLight;

/**
 * Notify a change of Battery Level
 */
public class EQBatteryLevelChanged implements EQBatteryDataLight, EQKpiEventInterface {

    public int mBatteryLevel;
    public long mTimeStamp;

    public EQBatteryLevelChanged(int pBatteryLevel) {
        mBatteryLevel = pBatteryLevel;
        mTimeStamp = System.currentTimeMillis();
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        // There is no string form: any call to formatString on this event throws
        // UnsupportedOperationException, so consumers must use getIntValue.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIntValue() {
        return mBatteryLevel;
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    @Override
    public String toString() {
        return "EQBatteryLevelChanged{" +
                "mBatteryLevel=" + mBatteryLevel +
                ", mTimeStamp=" + mTimeStamp +
                '}';
    }
}
