/*
 * Turns a BootTaskConfig into a flat JSON string and back, with the GPS configuration kept as a
 * string produced and read by GpsConfigSerializer. Neither method throws on bad JSON.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON serializer for the location task entity.
 */
public class BootTaskConfigSerializer {

    /**
     * Any missing or mistyped key makes the whole parse fall back to a default BootTaskConfig, with a
     * warning logged.
     */
    public BootTaskConfig fromJson(String json) {

        try {
            JSONObject object = new JSONObject(json);
            return new BootTaskConfig(
                    object.getBoolean("location_enabled"),
                    object.getInt("interval"),
                    new GpsConfigSerializer().deserialize(object.getString("gps")),
                    object.getBoolean("battery_protection_enabled")
            );
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
            return new BootTaskConfig();
        }
    }

    public String toJson(BootTaskConfig entity) {
        JSONObject object = new JSONObject();
        try {

            object.put("location_enabled", entity.isEnabled());
            // The "interval" key is written from getPriority and battery protection from isForced.
            // fromJson reads them back into the constructor slots in that same order, so both
            // methods must change together.
            object.put("interval", entity.getPriority());
            object.put("gps", new GpsConfigSerializer().serialize(entity.getGpsConfig()));
            object.put("battery_protection_enabled", entity.isForced());

        } catch (JSONException e) {
            // A failed put is only logged, so the returned JSON may be missing keys.
            EQLog.w("TaskEntitySerializer", e.getLocalizedMessage());
        }

        return object.toString();
    }
}
