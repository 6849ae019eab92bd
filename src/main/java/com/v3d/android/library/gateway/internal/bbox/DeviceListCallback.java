/*
 * Stores each hosts reply in the builder's connectedDevices field exactly as received, replacing
 * any earlier value; no device filtering happens here.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class DeviceListCallback extends GatewayClient.APICallback<BboxAllConnectedDevices> {
    public final BboxDataBuilder builder;

    public DeviceListCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(BboxAllConnectedDevices result) {
        builder.connectedDevices = result;
    }
}
