/*
 * Fetches "/v1/device" and builds a BboxInfo from the serial number, model name, firmware version,
 * uptime and boot count. The request reports itself as required through isRequired. Read and parse
 * failures are logged, and getValue then returns null.
 */
package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.internal.bbox.model.BboxInfo;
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

public final class DeviceApi extends GatewayAPI {

  public DeviceApi() {
    super("/v1/device", Method.GET);
  }

  @Override
  public final APIData getValue(Response response) {
    try {
      JSONArray arr = new JSONArray(response.body().string());
      return parseDevice(arr);
    } catch (JSONException je) {
      EQLog.d("GatewayAPI", je.getLocalizedMessage());
    } catch (IllegalCharsetNameException ce) {
      EQLog.d("GatewayAPI", ce.getLocalizedMessage());
    } catch (IOException e) {
      EQLog.d("GatewayAPI", e.getLocalizedMessage());
    }
    return null;
  }

  @Override
  public final boolean isRequired() {
    return true;
  }

  /**
   * modelname and main.version are mandatory: if either is missing, the JSONException is swallowed
   * and the method returns null instead of a partial BboxInfo.
   */
  public static BboxInfo parseDevice(JSONArray arr) {
    try {
      JSONObject device = arr.getJSONObject(0).getJSONObject("device");
      String model = device.getString("modelname");
      String firmwareVersion = device.getJSONObject("main").getString("version");
      String serialNumber;
      // serialnumber can be a string or another JSON type. A number such as 12345 becomes "12345"
      // through String.valueOf, and an absent key leaves null. A JSON null arrives as
      // JSONObject.NULL, which is not Java null, so it becomes the text "null".
      Object recv = device.opt("serialnumber");
      if (recv instanceof String) {
        serialNumber = (String) recv;
      } else if (recv != null) {
        serialNumber = String.valueOf(recv);
      } else {
        serialNumber = null;
      }
      // uptime and numberofboots are optional; their raw values, which may be null, go through
      // JsonValueUtils.toInteger.
      Integer uptime = JsonValueUtils.toInteger(device.opt("uptime"));
      Integer reboot = JsonValueUtils.toInteger(device.opt("numberofboots"));
      return new BboxInfo(
              serialNumber
              , model
              , firmwareVersion
              , uptime
              , reboot
      );
    } catch (JSONException ignored) {
    }
    return null;
  }
}
