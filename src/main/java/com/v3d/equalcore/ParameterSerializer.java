package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts one mScore parameter, a name and its value, to and from JSON.
 */
public class ParameterSerializer {

    public JSONObject serialize(Pair<String, String> parameter) {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key put with null, so a null value leaves "value" out and
            // deserialize reads the object back as null.
            json.put("key", parameter.first);
            json.put("value", parameter.second);
        } catch (JSONException e) {
            // Logged, and the partly filled object is returned.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return json;
    }

    /**
     * Returns null when a key is missing.
     */
    public Pair<String, String> deserialize(JSONObject json) {
        try {
            return new Pair<>(json.getString("key"), json.getString("value"));
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return null;
    }
}
