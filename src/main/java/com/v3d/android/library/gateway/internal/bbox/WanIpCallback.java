/*
 * Stores the LineInfo parsed by WanIpApi in the builder's wanIpInfo field.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.LineInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class WanIpCallback extends GatewayClient.APICallback {
  public final BboxDataBuilder bboxData;

  public WanIpCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // A null result, which comes from an empty address or malformed JSON, is stored unchanged; a
    // non-LineInfo object throws ClassCastException.
    bboxData.wanIpInfo = (LineInfo) apiData;
  }
}
