package com.v3d.equalcore.internal.handsfreedetection.enums;

/**
 * Whether a hands-free device is connected.
 */
public enum HandsFreeConnectionState {
    DISCONNECTED,
    CONNECTED;
}
