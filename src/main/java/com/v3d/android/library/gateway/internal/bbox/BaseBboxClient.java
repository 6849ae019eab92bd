/*
 * Builds request URLs for gateway APIs by joining the client's scheme and IP address with an
 * "/api" prefix and each API's own endpoint path.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.abstracts.GatewayClient;

import okhttp3.OkHttpClient;

public class BaseBboxClient extends GatewayClient {
  public BaseBboxClient(String scheme, String ipAddress, OkHttpClient okHttpClient) {
    super(scheme, ipAddress, okHttpClient);
  }

  @Override
  public String getUrlEndpoint(GatewayAPI api) {
    return mScheme + "://" + mIpAddress + "/api" + api.getEndpoint();
  }
}
