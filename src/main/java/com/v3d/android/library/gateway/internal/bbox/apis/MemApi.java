/*
 * Fetches "/v1/device/mem" and reads the total and free values under the first element's
 * device.mem into a BboxMemory. Read and parse failures are logged and return null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.BboxMemory;
import com.v3d.android.library.gateway.model.abstracts.APIData;
import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemApi extends GatewayAPI {
  public MemApi() {
    super("/v1/device/mem", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseMem(arr);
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
   * Both fields are required: if either is absent, the method returns null rather than a partial
   * object. getLong truncates fractional values, so 1024.9 becomes 1024.
   */
  public static BboxMemory parseMem(JSONArray arr) {
    try {
      JSONObject mem = arr.getJSONObject(0).getJSONObject("device").getJSONObject("mem");
      long total = mem.getLong("total");
      long free = mem.getLong("free");
      return new BboxMemory(total, free);
    } catch (JSONException ignored) {
    }
    return null;
  }
}
