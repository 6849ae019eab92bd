/*
 * Holds a list of connected-device records as one APIData result. The raw ArrayList is kept by
 * reference, so later changes by the caller show through here and in toString.
 */
package com.v3d.android.library.gateway.internal.bbox.model.device;

import com.v3d.android.library.gateway.model.abstracts.APIData;

import java.util.ArrayList;

/**
 * Devices connected to Bbox information compilation.
 */
public final class BboxAllConnectedDevices implements APIData {
    public final ArrayList devices;

    public BboxAllConnectedDevices(ArrayList devicesInformation) {
        devices = devicesInformation;
    }

    @Override
    public final String toString() {
        return "BboxAllConnectedDeviceInformation{mDevicesInformation=" + devices + '}';
    }
}
