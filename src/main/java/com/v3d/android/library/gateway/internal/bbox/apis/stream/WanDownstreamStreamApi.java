/*
 * StreamApi bound to the hourly WAN downstream graph path.
 */
package com.v3d.android.library.gateway.internal.bbox.apis.stream;

public final class WanDownstreamStreamApi extends StreamApi {

    public WanDownstreamStreamApi() {
        super("/v1/graphs/wan/downstream/hour");
    }
}
