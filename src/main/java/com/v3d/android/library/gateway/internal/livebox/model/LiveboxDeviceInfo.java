/*
 * Immutable holder for the serial number returned by a Livebox API; the no-argument constructor
 * leaves it null.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import androidx.annotation.NonNull;

public final class LiveboxDeviceInfo extends LiveboxApiData {
    public final String serialNumber;

    public LiveboxDeviceInfo() {
        serialNumber = null;
    }

    public LiveboxDeviceInfo(String name) {
        this.serialNumber = name;
    }

    @NonNull
    @Override
    public final String toString() {
        // The trailing super.toString adds Object's class name and hash code, since the base
        // classes do not override it.
        return "LiveboxDeviceInfo{" +
                "mSerialNumber='" + serialNumber + '\'' +
                "} " + super.toString();
    }
}
