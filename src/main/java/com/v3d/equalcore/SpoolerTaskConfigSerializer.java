/*
 * Converts SpoolerTaskConfig to and from a flat JSON object of ten fields, with the roaming mode
 * stored by ordinal. On JSONException, fromJson logs the error and returns a default-constructed
 * config; toJson returns whatever keys it wrote before any error.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SpoolerTaskConfigSerializer {

    public SpoolerTaskConfig fromJson(String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);

            // A "roaming_mode" outside RoamingMode's range throws ArrayIndexOutOfBoundsException,
            // which this catch does not handle.
            return new SpoolerTaskConfig(jsonObject.getBoolean("enabled"), jsonObject.getInt("interval"),
                    jsonObject.getInt("expiration"), jsonObject.getInt("absolutemaxsize"),
                    jsonObject.getInt("relativemaxsize"), jsonObject.getBoolean("wifimode_enabled"),
                    jsonObject.getInt("wifimode_sizelimit"), jsonObject.getInt("wifimode_timelimit"),
                    RoamingMode.values()[jsonObject.getInt("roaming_mode")], jsonObject.getInt("group_id"));
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        // Any values read before the failure are dropped and the no-argument config is returned.
        return new SpoolerTaskConfig();
    }

    public String toJson(SpoolerTaskConfig entity) {
        JSONObject jsonObject = new JSONObject();
        try {

            // The JSON keys differ from the getter names (for example "interval" holds
            // getThreadCount), and fromJson passes these keys back to the constructor in this same
            // order.
            jsonObject.put("enabled", entity.isUserActivity());
            jsonObject.put("interval", entity.getThreadCount());
            jsonObject.put("expiration", entity.getQueueSize());
            jsonObject.put("absolutemaxsize", entity.getBufferSize());
            jsonObject.put("relativemaxsize", entity.getTimeoutSec());
            jsonObject.put("wifimode_enabled", entity.isWifiOnly());
            jsonObject.put("wifimode_sizelimit", entity.getMaxTaskSize());
            jsonObject.put("wifimode_timelimit", entity.getMinTaskSize());
            jsonObject.put("roaming_mode", entity.getRoamingMode().ordinal());
            jsonObject.put("group_id", entity.getCampaignId());
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        return jsonObject.toString();
    }


}
