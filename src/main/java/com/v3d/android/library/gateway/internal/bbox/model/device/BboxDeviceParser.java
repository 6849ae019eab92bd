/*
 * Turns one JSON device entry into a BboxDeviceInformation, or into null when the entry can't be
 * used. Required fields are read with throwing getters and passed through asString; an optional
 * "wireless" object adds band, signal, rate and MCS.
 */
package com.v3d.android.library.gateway.internal.bbox.model.device;

import static com.v3d.android.library.gateway.internal.utils.JsonValueUtils.asInteger;
import static com.v3d.android.library.gateway.internal.utils.JsonValueUtils.asString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 */
public abstract class BboxDeviceParser {

    /**
     * Convert JSONObject to BboxDeviceInformation.
     *
     * @param jsonDeviceInformation JSONObject
     * @return BboxDeviceInformation
     */
    public static BboxDeviceInformation fromJson(JSONObject jsonDeviceInformation) {

       // A JSONException from a missing or mistyped required key lands in the catch below, so
       // callers get null rather than an exception.
       try {
           String hostName = asString(jsonDeviceInformation.getString("hostname"));
           String linkType = asString(jsonDeviceInformation.getString("link"));
           String ipAddress = asString(jsonDeviceInformation.getString("ipaddress"));
           String macAddress = asString(jsonDeviceInformation.getString("macaddress"));
           int active = jsonDeviceInformation.getInt("active");
           BboxWirelessInformation wirelessInformation = null;

           // The device is dropped if any required string comes back null or active is negative;
           // for example, active -1 returns null even when all four strings are present.
           if ((hostName == null) || (linkType == null) || (ipAddress == null)
                   || (macAddress == null) || active < 0) {
               return null;
           }

           // Process Wireless information if exist
           JSONObject wo = jsonDeviceInformation.optJSONObject("wireless");
           // Wireless data is optional: without it, wirelessInformation stays null and the device
           // is still returned.
           if (wo != null) {
               String band = asString(wo.optString("band", null));
               Integer rssi = asInteger(wo.opt("rssi0"));
               Integer rate = asInteger(wo.opt("rate"));
               Integer mcs  = asInteger(wo.opt("mcs"));

               // Negative MCS values are treated as missing
               if (mcs != null && mcs < 0) {
                   mcs = null;
               }
               // Band is the only required wireless field, and rssi, rate and mcs may each be
               // null; for example, {"band":"5G","mcs":-3} gives band 5G with mcs null.
               if (band != null) {
                   wirelessInformation = new BboxWirelessInformation(band, rssi, mcs, rate);
               }
           }
           return new BboxDeviceInformation(active,
                   hostName,
                   linkType,
                   ipAddress,
                   macAddress,
                   wirelessInformation
                   );
       } catch (JSONException e) {
           return null;
       }
    }
}
