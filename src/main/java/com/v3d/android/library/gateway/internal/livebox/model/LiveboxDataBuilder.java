/*
 * Collects Livebox API results in public fields that are set before build, which then stamps them
 * with the current time.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import com.v3d.android.library.gateway.model.abstracts.GatewayData;

/**
 * Builder collecting the Livebox API data into a LiveboxData
 */

public final class LiveboxDataBuilder extends GatewayData.Builder {
    public LiveboxDeviceInfo deviceInfo;
    public LiveboxInternetStatus internetStatus;

    public LiveboxDataBuilder() {
    }

    @Override
    public final Object build() {
        // Device info is mandatory, so without it build yields null, while a missing internet
        // status is simply passed on as null.
        if (deviceInfo == null) {
            return null;
        }
        return new LiveboxData(System.currentTimeMillis(), deviceInfo, internetStatus);
    }
}
