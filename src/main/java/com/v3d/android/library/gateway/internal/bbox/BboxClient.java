/*
 * Overrides URL building so that CpuApi requests go to the bare scheme and host, while every other
 * API gets the same "/api"-prefixed path that the base class builds.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.apis.CpuApi;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;

import okhttp3.OkHttpClient;

public final class BboxClient extends BaseBboxClient {
  public BboxClient(String scheme, String ipAddress, OkHttpClient okHttpClient) {
    super(scheme, ipAddress, okHttpClient);
  }

  @Override
  public final String getUrlEndpoint(GatewayAPI api) {
    // CpuApi is matched by its type, so its "/v1/device/cpu" endpoint is not appended; CpuTimeApi
    // uses the same path but is a different class, so it takes the else branch.
    if (api instanceof CpuApi) {
      return mScheme + "://" + mIpAddress;
    } else {
      return mScheme + "://" + mIpAddress + "/api" + api.getEndpoint();
    }
  }
}
