/*
 * Describes a GET of "/v1/hosts/pauth". getValue ignores the response and always returns a new
 * AuthenticationData; the fetcher uses this API as its authentication API.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.AuthenticationData;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;

import okhttp3.Response;

public final class PauthApi extends GatewayAPI {
  public PauthApi() {
    super("/v1/hosts/pauth", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    return new AuthenticationData();
  }
}
