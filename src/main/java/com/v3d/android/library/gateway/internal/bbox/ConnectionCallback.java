/*
 * Receives the result of the request that the fetcher pairs with WanXdslStatsApi, passed in as an
 * untyped object, and stores it in the wanXdslStats field of the builder given at construction.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.BboxWanXdslStats;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class ConnectionCallback extends GatewayClient.APICallback {
  public final BboxDataBuilder bboxData;

  public ConnectionCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // The cast accepts null but fails on any type other than BboxWanXdslStats.
    bboxData.wanXdslStats = (BboxWanXdslStats) apiData;
  }
}
