/*
 * Stores the ConnectivityInfo result in the builder's xdslInfo field; the fetcher pairs this
 * callback with WanXdslInfoApi, whatever the class name suggests.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.ConnectivityInfo;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class LanCallback extends GatewayClient.APICallback {
  public final BboxDataBuilder bboxData;

  public LanCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // The cast accepts null but fails on any type other than ConnectivityInfo.
    bboxData.xdslInfo = (ConnectivityInfo) apiData;
  }
}
