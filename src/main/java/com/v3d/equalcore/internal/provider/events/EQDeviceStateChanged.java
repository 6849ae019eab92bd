/*
 * Wraps a device state string with its construction time; only getDate and getEventId answer,
 * while both value accessors throw UnsupportedOperationException, so the state is read from the
 * public field.
 */
package com.v3d.equalcore.internal.provider.events;

/**
 * Notify a change of device state
 */
public class EQDeviceStateChanged implements EQKpiEventInterface {

    public String mDeviceState;
    public long mTimeStamp;

    public EQDeviceStateChanged(String pDeviceState) {
        mDeviceState = pDeviceState;
        mTimeStamp = System.currentTimeMillis();
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }
}
