/*
 * Fetches "/v1/hosts" and gathers every host entry that BboxDeviceParser can turn into a
 * BboxDeviceInformation into one BboxAllConnectedDevices. Missing top-level structure gives null,
 * while bad individual entries are skipped so the rest of the list is kept.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.device.BboxDeviceParser;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxDeviceInformation;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostsApi extends GatewayAPI {
  public HostsApi() {
    super("/v1/hosts", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseHosts(arr);
    } catch (JSONException je) {
      EQLog.d("GatewayAPI", je.getLocalizedMessage());
    } catch (IllegalCharsetNameException ce) {
      EQLog.d("GatewayAPI", ce.getLocalizedMessage());
    } catch (IOException e) {
      EQLog.d("GatewayAPI", e.getLocalizedMessage());
    }
    return null;
  }

  /**
   * Uses opt lookups throughout, so a missing first element, "hosts" object or "list" array
   * returns null without throwing an exception.
   */
  public static BboxAllConnectedDevices parseHosts(JSONArray arr) {
    JSONObject body = arr.optJSONObject(0);
    if (body == null) return null;
    JSONObject hostsObj = body.optJSONObject("hosts");
    if (hostsObj == null) return null;
    JSONArray list = hostsObj.optJSONArray("list");
    if (list == null) return null;
    final ArrayList<BboxDeviceInformation> connectedDevices = new ArrayList<>();
    for (int i = 0; i < list.length(); ++i) {
      try {
        // A non-object entry throws JSONException and is skipped, and a null from the parser is
        // skipped too. For example, three entries with one malformed give a list of two.
        JSONObject hostInfo = list.getJSONObject(i);
        BboxDeviceInformation device = BboxDeviceParser.fromJson(hostInfo);
        if (device != null) connectedDevices.add(device);
      } catch (JSONException ignored) {
      }
    }
    // An empty "list" yields an empty BboxAllConnectedDevices, not null.
    return new BboxAllConnectedDevices(connectedDevices);
  }
}
