/*
 * Converts a ScanOptions to and from a JSON object with the keys enabled and count, logging any
 * JSONException instead of throwing it.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer for the random timer of a scenario, a {@link ScanOptions}.
 */
public class RandomTimerSerializer {

    public JSONObject serialize(ScanOptions timer) {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", timer.isEnabled());
            // If a put fails, the object is still returned with the keys already written.
            json.put("count", timer.getCount());
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return json;
    }

    /**
     * Returns the disabled default when a key is missing.
     */
    public ScanOptions deserialize(JSONObject json) {
        try {
            // getBoolean and getInt throw on a missing key or on a value they cannot convert,
            // which leads to the default below.
            return new ScanOptions(json.getBoolean("enabled"), json.getInt("count"));
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return new ScanOptions();
    }
}
