/*
 * Records a Wi-Fi RSSI value with its construction time. Unlike the radio RSSI event it has no
 * SIM, and both value accessors throw UnsupportedOperationException, so the value is read from the
 * public rssi field.
 */
package com.v3d.equalcore.internal.provider.events;

/**
 * Notify a change of RSSI
 */
public class EQWiFiRssiChanged implements EQKpiEventInterface {

    public int rssi;
    public long timestamp;

    public EQWiFiRssiChanged(int rssi) {
        this.rssi = rssi;
        timestamp = System.currentTimeMillis();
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
    public long getDate() {
        return timestamp;
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

}
