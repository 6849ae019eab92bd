/*
 * Fetches "/v1/wan/ip" and builds a LineInfo from the public IP address, the link type and the
 * first two DNS servers. getValue parses the body as a JSON array and passes it to parseWanIp;
 * read and parse failures are logged and give null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.LineInfo;
import com.v3d.android.library.gateway.internal.utils.JsonValueUtils;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WanIpApi extends GatewayAPI {
  public WanIpApi() {
    super("/v1/wan/ip", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseWanIp(arr);
    } catch (JSONException je) {
      EQLog.d("GatewayAPI", je.getLocalizedMessage());
    } catch (IllegalCharsetNameException ce) {
      EQLog.d("GatewayAPI", ce.getLocalizedMessage());
    } catch (IOException e) {
      EQLog.d("GatewayAPI", e.getLocalizedMessage());
    }
    return null;
  }

  public static LineInfo parseWanIp(JSONArray arr) {
    try {
      JSONObject wan = arr.getJSONObject(0).getJSONObject("wan");
      JSONObject ip = wan.getJSONObject("ip");
      String publicIp = ip.getString("address");
      // An empty address string returns null and discards any link and DNS data that were present;
      // a missing address throws and also ends in null.
      if (publicIp.isEmpty()) return null;
      String connectionType = null;
      // The "link" object is optional; without it, or without its "type" key, connectionType stays
      // null.
      JSONObject link = wan.optJSONObject("link");
      if (link != null) {
        connectionType = JsonValueUtils.cleanValue(link.optString("type", null));
      }
      String primaryDns = null;
      String secondaryDns = null;
      // optString gives "" when "dnsservers" is missing, and splitting "" gives one empty element,
      // so dnsList always has at least one entry. For example, "a,b,c" gives primary a and
      // secondary b, and c is dropped.
      String dns = ip.optString("dnsservers");
      String[] dnsList = dns.split(",");
      if (dnsList.length > 0) {
        primaryDns = JsonValueUtils.cleanValue(dnsList[0]);
      }
      if (dnsList.length > 1) {
        secondaryDns = JsonValueUtils.cleanValue(dnsList[1]);
      }
      return new LineInfo(
              publicIp
              , connectionType
              , primaryDns
              , secondaryDns
      );
    } catch (JSONException ignored) {
    }
    return null;
  }

}
