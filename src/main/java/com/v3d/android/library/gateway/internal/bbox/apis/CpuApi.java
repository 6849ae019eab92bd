/*
 * Describes a GET of "/v1/device/cpu" whose response body is never read: getValue always returns a
 * new CpuPlaceholderData.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;

import okhttp3.Response;

public final class CpuApi extends GatewayAPI {
  public CpuApi() {
    super("/v1/device/cpu", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    return new CpuPlaceholderData();
  }
}
