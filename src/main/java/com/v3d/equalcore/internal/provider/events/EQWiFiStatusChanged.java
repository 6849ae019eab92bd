/*
 * Records a Wi-Fi status with its construction time; getState returns the status enum, while
 * formatString and getIntValue throw UnsupportedOperationException.
 */
package com.v3d.equalcore.internal.provider.events;

import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;

/**
 * Notify a change of Wi-Fi status
 */
public class EQWiFiStatusChanged implements EQKpiEventInterface {

    public long timestamp;
    public EQWiFiStatus wifiStatus;

    public EQWiFiStatusChanged(EQWiFiStatus wifiStatus) {
        this.wifiStatus = wifiStatus;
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

    /**
     * Named getState but returns wifiStatus, the same reference the constructor received, which
     * may be null because nothing checks it.
     */
    public EQWiFiStatus getState() {
        return wifiStatus;
    }
}
