/*
 * Stores each WAN IP reply, a LineInfo, in the builder's wanIpInfo field, replacing any earlier
 * value; the fetcher pairs it with WanIpApi.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.LineInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class LineCallback extends GatewayClient.APICallback<LineInfo> {
    public final BboxDataBuilder builder;

    public LineCallback(BboxDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCompleted(LineInfo result) {
        builder.wanIpInfo = result;
    }
}
