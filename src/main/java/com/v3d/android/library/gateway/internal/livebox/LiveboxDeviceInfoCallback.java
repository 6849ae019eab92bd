/*
 * Callback for the device info API that stores the parsed LiveboxDeviceInfo in the shared
 * LiveboxDataBuilder. A later completion replaces the earlier value, and a null result clears it.
 */
package com.v3d.android.library.gateway.internal.livebox;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxDataBuilder;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxDeviceInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class LiveboxDeviceInfoCallback extends GatewayClient.APICallback<LiveboxDeviceInfo> {

    public final LiveboxDataBuilder data;

    public LiveboxDeviceInfoCallback(LiveboxDataBuilder data) {

        this.data = data;
    }

    @Override
    public final void onCompleted(LiveboxDeviceInfo deviceInfo) {

        this.data.deviceInfo = deviceInfo;
    }
}
