/*
 * Converts a MessageTaskConfig to and from flat JSON with the keys enabled, retry, limit, silent
 * and roaming_mode. The roaming mode is stored by its RoamingMode ordinal, and reading uses the
 * same index into values(). A JSON error on reading gives the default MessageTaskConfig.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a message task as JSON.
 */
public class MessageTaskConfigSerializer {

    /**
     * Malformed input or a missing key gives the default MessageTaskConfig rather than null.
     */
    public MessageTaskConfig deserialize(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Example: {"enabled":true,"retry":false,"limit":3,"silent":true,"roaming_mode":0}
            // builds a config with the first RoamingMode constant; any missing key gives the
            // default config.
            return new MessageTaskConfig(jsonObject.getBoolean("enabled"), jsonObject.getBoolean("retry"),
                    jsonObject.getInt("limit"), jsonObject.getBoolean("silent"),
                    RoamingMode.values()[jsonObject.getInt("roaming_mode")]);
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }
        return new MessageTaskConfig();
    }

    public String serialize(MessageTaskConfig entity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", entity.isEnabled());
            jsonObject.put("retry", entity.isRetry());
            jsonObject.put("limit", entity.getLimit());
            jsonObject.put("silent", entity.isSilent());
            // The ordinal must match the index deserialize reads, so reordering RoamingMode
            // constants changes how stored values read back.
            jsonObject.put("roaming_mode", entity.getRoamingMode().ordinal());
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }
        return jsonObject.toString();
    }
}
