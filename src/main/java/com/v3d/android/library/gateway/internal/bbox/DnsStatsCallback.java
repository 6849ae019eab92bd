/*
 * Receives the parsed DNS statistics from DnsStatsApi and writes them into the dnsStats field of
 * the builder, replacing any value stored by an earlier call.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.DnsStatsData;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class DnsStatsCallback extends GatewayClient.APICallback {
  /**
   * The fetcher passes this same builder to every other callback it creates.
   */
  public final BboxDataBuilder bboxData;

  public DnsStatsCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // The cast accepts null but fails on any type other than DnsStatsData.
    bboxData.dnsStats = (DnsStatsData) apiData;
  }
}
