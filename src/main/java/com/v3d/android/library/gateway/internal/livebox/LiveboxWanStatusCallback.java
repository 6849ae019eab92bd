/*
 * Callback for the WAN status API that stores the parsed LiveboxInternetStatus in the
 * LiveboxDataBuilder passed in by getGatewayAPIs. Each completion overwrites the previous status,
 * including with null.
 */
package com.v3d.android.library.gateway.internal.livebox;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxDataBuilder;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxInternetStatus;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class LiveboxWanStatusCallback extends GatewayClient.APICallback<LiveboxInternetStatus> {

    public final LiveboxDataBuilder data;

    public LiveboxWanStatusCallback(LiveboxDataBuilder data) {

        this.data = data;
    }

    @Override
    public final void onCompleted(LiveboxInternetStatus internetStatus) {

        this.data.internetStatus = internetStatus;
    }
}
