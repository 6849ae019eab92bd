/*
 * Records whether the screen is on, with the construction time; isScreenOn and the public field
 * carry the value, while formatString and getIntValue throw UnsupportedOperationException.
 */
package com.v3d.equalcore.internal.provider.events;

public class EQScreenStateChanged implements EQKpiEventInterface {

    public boolean screenOn;
    public long mTimeStamp;

    public EQScreenStateChanged(boolean screenOn) {
        this.screenOn = screenOn;
        // The timestamp is in epoch milliseconds, from System.currentTimeMillis.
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

    public boolean isScreenOn() {
        return screenOn;
    }
}
