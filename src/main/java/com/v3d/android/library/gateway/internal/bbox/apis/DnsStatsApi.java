/*
 * Fetches "/v1/dns/stats" and reads the min, max and avg fields of the first array element's "dns"
 * object into a DnsStatsData. Read and parse failures are logged and give null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.DnsStatsData;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DnsStatsApi extends GatewayAPI {
  public DnsStatsApi() {
    super("/v1/dns/stats", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseDnsStats(arr);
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
   * All three fields are required. getInt accepts numeric strings and truncates doubles, so 12.7
   * becomes 12. A missing or non-numeric field throws, the exception is swallowed, and the whole
   * result is null.
   */
  public static DnsStatsData parseDnsStats(JSONArray arr) {
    try {
      JSONObject dns = arr.getJSONObject(0).getJSONObject("dns");
      int minCache = dns.getInt("min");
      int maxCache = dns.getInt("max");
      // The third DnsStatsData argument takes the "avg" field.
      int hitsCache = dns.getInt("avg");
      return new DnsStatsData(minCache, maxCache, hitsCache);
    } catch (JSONException ignored) {
    }
    return null;
  }
}
