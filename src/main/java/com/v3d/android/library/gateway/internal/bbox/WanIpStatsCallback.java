package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

/**
 * Stores the parsed WAN IP statistics into the shared builder; the cast expects the BboxWanIpStats
 * produced by the matching API.
 */
public final class WanIpStatsCallback extends GatewayClient.APICallback {
  public final BboxDataBuilder bboxData;

  public WanIpStatsCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // Throws ClassCastException if given any other non-null type; null is stored as is.
    bboxData.wanIpStats = (BboxWanIpStats) apiData;
  }
}
