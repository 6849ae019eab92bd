/*
 * Carries a headset or hands-free connection change as a KPI event, holding the hands-free type,
 * its connection state, an optional Bluetooth device and a timestamp. Through the event interface
 * it exposes only the date: formatString yields null, getIntValue 0 and getEventId -1.
 */
package com.v3d.equalcore.internal.provider.events;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeConnectionState;

/**
 * Event for a changed headset/headphone bluetooth status
 */

public class HeadsetEventChanged implements EQKpiEventInterface {

    public HandsFreeType handsFreeType;
    public HandsFreeConnectionState connectionState;
    public long timestamp;
    public BluetoothDevice bluetoothDevice;

    /**
     * The device may be null, and the timestamp is stored as the caller gives it rather than read
     * from the clock.
     */
    public HeadsetEventChanged(HandsFreeType type, HandsFreeConnectionState state, @Nullable BluetoothDevice bluetoothDevice, long timestamp) {
        this.handsFreeType = type;
        this.connectionState = state;
        this.timestamp = timestamp;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public long getDate() {
        return timestamp;
    }

    @Override
    public String formatString() {
        return null;
    }

    @Override
    public int getIntValue() {
        return 0;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    public HandsFreeConnectionState getConnectionState() {
        return connectionState;
    }

    public HandsFreeType getHandsFreeType() {
        return handsFreeType;
    }
}
