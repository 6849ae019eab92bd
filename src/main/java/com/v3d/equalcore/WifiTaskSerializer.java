/*
 * Converts a WifiTask to and from a JSON object with the keys enabled and interval, logging JSON
 * errors instead of throwing them.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiTaskSerializer {

    /**
     * Invalid or incomplete JSON, including a missing key, gives a default-constructed WifiTask
     * instead of an exception.
     */
    public WifiTask deserialize(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            // getBoolean and getInt throw JSONException for a missing key or a wrong type, which
            // leads to the fallback below; getInt also accepts a numeric string such as "30".
            return new WifiTask(json.getBoolean("enabled"), json.getInt("interval"));
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
            return new WifiTask();
        }
    }

    public String serialize(WifiTask wifiTask) {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", wifiTask.isEnabled());
            json.put("interval", wifiTask.getInterval());
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }
        // Returns whatever keys were added, so even a failed put yields valid JSON text.
        return json.toString();
    }
}
