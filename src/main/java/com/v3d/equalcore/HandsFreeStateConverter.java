package com.v3d.equalcore;

import android.bluetooth.BluetoothProfile;

import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeConnectionState;

/**
 * Converts a Bluetooth profile connection state to a hands-free connection state.
 */
public final class HandsFreeStateConverter {

    private HandsFreeStateConverter() {
    }

    /**
     * Only {@link BluetoothProfile#STATE_CONNECTED} is connected; connecting, disconnecting and
     * unknown states count as disconnected.
     */
    public static HandsFreeConnectionState fromBluetoothState(int connectionState) {
        // Any int maps without throwing, including values that are not BluetoothProfile states.
        return connectionState == BluetoothProfile.STATE_CONNECTED
                ? HandsFreeConnectionState.CONNECTED
                : HandsFreeConnectionState.DISCONNECTED;
    }
}
