/*
 * Fetches "/v1/device/cpu" and turns the JSON reply into a BboxCpu that holds CPU time counters.
 * getValue reads the body as a JSON array and passes it to parseCpuTime; parse errors, charset
 * errors and I/O errors are logged and give null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.BboxCpu;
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

public final class CpuTimeApi extends GatewayAPI {
  public CpuTimeApi() {
    super("/v1/device/cpu", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      // The body must be a top-level JSON array; a top-level object throws JSONException and ends
      // in the null return.
      JSONArray arr = new JSONArray(response.body().string());
      return parseCpuTime(arr);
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
   * Reads arr[0].device.cpu.time. A missing or non-numeric total or idle throws JSONException and
   * returns null. The other counters use opt, so an absent key passes null to
   * JsonValueUtils.toLong; the "io" key supplies the iowait value.
   */
  public static BboxCpu parseCpuTime(JSONArray arr) {
    try {
      JSONObject time = arr.getJSONObject(0).getJSONObject("device").getJSONObject("cpu").getJSONObject("time");
      Long total = time.getLong("total");
      Long idle = time.getLong("idle");
      Long user = JsonValueUtils.toLong(time.opt("user"));
      Long nice = JsonValueUtils.toLong(time.opt("nice"));
      Long system = JsonValueUtils.toLong(time.opt("system"));
      Long iowait = JsonValueUtils.toLong(time.opt("io"));
      Long irq = JsonValueUtils.toLong(time.opt("irq"));
      // One negative value rejects the whole sample; for example, total 5000 with idle -1 returns
      // null even though the other fields parsed.
      if (total < 0 || idle < 0) return null;
      return new BboxCpu(total, user, nice, system, iowait, idle, irq);
    } catch (JSONException ignored) {
    }
    return null;
  }
}
