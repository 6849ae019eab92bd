/*
 * Supplies the gateway-specific pieces that a GatewayDataFetcher needs: a fresh BboxDataBuilder, a
 * CpuApi as the race API, a PauthApi for authentication, and a table that pairs each data API with
 * a callback. Every callback in the table is built with the same builder, so all parsed results
 * are written into one BboxDataBuilder object. getGatewayAPIs casts its argument, so it expects
 * the builder returned by getBuilder.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.apis.CpuApi;
import com.v3d.android.library.gateway.internal.bbox.apis.CpuTimeApi;
import com.v3d.android.library.gateway.internal.bbox.apis.DeviceApi;
import com.v3d.android.library.gateway.internal.bbox.apis.DnsStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.HostsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.MemApi;
import com.v3d.android.library.gateway.internal.bbox.apis.PauthApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanIpApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanIpStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanXdslInfoApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanXdslStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.stream.WanDownstreamStreamApi;
import com.v3d.android.library.gateway.internal.bbox.apis.stream.WanUpstreamStreamApi;
import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BboxGatewayDataFetcher extends GatewayDataFetcher {
  public BboxGatewayDataFetcher(BboxClient bboxClient, BboxGatewayMapper mapper) {
    super(bboxClient, mapper);
  }

  @Override
  public final GatewayData.Builder getBuilder() {
    // A new builder is returned on each call, so two calls never share builder state.
    return new BboxDataBuilder();
  }

  @Override
  public final GatewayAPI getRaceAPI() {
    return new CpuApi();
  }

  @Override
  public final Map getGatewayAPIs(GatewayData.Builder builder) {
    // Passing a builder of any other type throws ClassCastException here, before any API is added.
    final BboxDataBuilder bboxData = (BboxDataBuilder) builder;
    // A LinkedHashMap iterates in insertion order, not hash order, so entries keep the order of
    // the add calls below.
    Map apiMap = new LinkedHashMap<>();
    // DeviceApi overrides isRequired to return true, unlike the other APIs with shown code in this
    // table.
    add(apiMap, new DeviceApi(), new GatewayInfoRefreshCallback(bboxData));
    add(apiMap, new CpuTimeApi(), new CpuLoadRefreshCallback(bboxData));
    add(apiMap, new MemApi(), new MemoryRefreshCallback(bboxData));
    add(apiMap, new WanIpStatsApi(), new WanIpStatsCallback(bboxData));
    add(apiMap, new WanXdslStatsApi(), new ConnectionCallback(bboxData));
    add(apiMap, new HostsApi(), new HostsCallback(bboxData));
    add(apiMap, new DnsStatsApi(), new DnsStatsCallback(bboxData));
    add(apiMap, new WanIpApi(), new WanIpCallback(bboxData));
    add(apiMap, new WanXdslInfoApi(), new LanCallback(bboxData));
    add(apiMap, new WanDownstreamStreamApi(), new UpstreamStreamRefreshCallback(bboxData));
    add(apiMap, new WanUpstreamStreamApi(), new DownstreamStreamRefreshCallback(bboxData));
    return apiMap;
  }

  @Override
  public final GatewayAPI getAuthenticationAPI(String login, String password) {
    // Each call returns a new PauthApi, whose getValue yields a new AuthenticationData whatever
    // the response holds.
    return new PauthApi();
  }
}
