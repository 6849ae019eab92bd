/*
 * Tells the shared gateway fetching code which requests to send to a Bbox and where each reply
 * goes. getBuilder supplies the BboxDataBuilder that getGatewayAPIs expects back, since it casts
 * its argument. Each callback in the returned map holds that one builder, so their onCompleted
 * results accumulate in its fields.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.apis.DeviceApi;
import com.v3d.android.library.gateway.internal.bbox.apis.CpuTimeApi;
import com.v3d.android.library.gateway.internal.bbox.apis.MemApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanIpStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanXdslStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.HostsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.DnsStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanIpApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanXdslInfoApi;
import com.v3d.android.library.gateway.internal.bbox.apis.stream.WanDownstreamStreamApi;
import com.v3d.android.library.gateway.internal.bbox.apis.stream.WanUpstreamStreamApi;
import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BboxDataFetcher extends GatewayDataFetcher {
    /**
     * Passes both the client and the mapper to the superclass; this class keeps no fields of its
     * own.
     */
    public BboxDataFetcher(BaseBboxClient client, BboxGatewayMapper mapper) {
        super(client, mapper);
    }

    @Override
    public final GatewayData.Builder getBuilder() {
        return new BboxDataBuilder();
    }

    @Override
    public final GatewayAPI getAuthenticationAPI(String rawLogin, String rawPassword) {
        // Returns null whatever login and password are given.
        return null;
    }

    @Override
    public final GatewayAPI getRaceAPI() {
        return new DeviceApi();
    }

    @Override
    public final Map<GatewayAPI, GatewayClient.APICallback> getGatewayAPIs(GatewayData.Builder builder) {
        // Throws ClassCastException if the builder did not come from getBuilder.
        BboxDataBuilder bboxDataBuilder = (BboxDataBuilder) builder;

        // LinkedHashMap iterates in the order the pairs are added below, which a HashMap would not
        // guarantee.
        Map<GatewayAPI, GatewayClient.APICallback> apis = new LinkedHashMap<>();
        add(apis, new DeviceApi(), new GatewayInfoCallback(bboxDataBuilder));
        add(apis, new CpuTimeApi(), new CpuLoadCallback(bboxDataBuilder));
        add(apis, new MemApi(), new MemoryCallback(bboxDataBuilder));

        add(apis, new WanIpStatsApi(), new IpStatsCallback(bboxDataBuilder));
        add(apis, new WanXdslStatsApi(), new CrcCallback(bboxDataBuilder));
        add(apis, new HostsApi(), new DeviceListCallback(bboxDataBuilder));
        add(apis, new DnsStatsApi(), new ProcessCallback(bboxDataBuilder));
        add(apis, new WanIpApi(), new LineCallback(bboxDataBuilder));
        add(apis, new WanXdslInfoApi(), new ConnectivityCallback(bboxDataBuilder));
        // The downstream API is paired with UpstreamStreamCallback, which writes the builder's
        // downstream field; the upstream API is paired with DownstreamStreamCallback, which writes
        // its upstream field.
        add(apis, new WanDownstreamStreamApi(), new UpstreamStreamCallback(bboxDataBuilder));
        add(apis, new WanUpstreamStreamApi(), new DownstreamStreamCallback(bboxDataBuilder));

        return apis;
    }
}
