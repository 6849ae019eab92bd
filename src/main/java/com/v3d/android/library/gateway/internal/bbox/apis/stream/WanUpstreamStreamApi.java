/*
 * StreamApi bound to the hourly WAN upstream graph path.
 */
package com.v3d.android.library.gateway.internal.bbox.apis.stream;

public final class WanUpstreamStreamApi extends StreamApi {

    public WanUpstreamStreamApi() {
        super("/v1/graphs/wan/upstream/hour");
    }
}
