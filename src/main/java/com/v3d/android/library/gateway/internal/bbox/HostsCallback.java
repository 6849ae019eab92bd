/*
 * Stores the connected-device list parsed by HostsApi in the connectedDevices field of the builder
 * given at construction.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

public final class HostsCallback extends GatewayClient.APICallback {
  public final BboxDataBuilder bboxData;

  public HostsCallback(BboxDataBuilder bboxData) {
    this.bboxData = bboxData;
  }

  @Override
  public final void onCompleted(Object apiData) {
    // HostsApi returns null when the expected JSON keys are missing, and that null is stored
    // unchanged; any other type throws ClassCastException.
    bboxData.connectedDevices = (BboxAllConnectedDevices) apiData;
  }
}
