/*
 * Converts step entities to and from JSON objects keyed by enabled, min_timer, max_timer,
 * gps_distance, max_iteration and default_timer. toJson writes the same six keys that fromJson
 * reads, in the same order. Neither method throws. JSON errors are logged as warnings, and the
 * caller then gets a default entity or a partly filled object.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer for {@link SsmStepEntity}
 */
public class AdaptiveTimerSerializer {

    /**
     * Constructor
     */
    public AdaptiveTimerSerializer() {
        // Empty constructor
    }

    /**
     * Extract a {@link SsmStepEntity} entity from a Json Object
     *
     * @param step Json Object containing all informations to define a {@link SsmStepEntity} entity
     * @return A {@link SsmStepEntity}
     */
    public SsmStepEntity fromJson(JSONObject step) {

        // All six keys are required; any missing or non-numeric one aborts the whole read.
        try {
            // The constructor receives the values in key order: enabled, min timer, max timer, GPS
            // distance, max iteration, then default timer.
            return new SsmStepEntity(
                    step.getBoolean("enabled"),
                    step.getInt("min_timer"),
                    step.getInt("max_timer"),
                    step.getInt("gps_distance"),
                    step.getInt("max_iteration"),
                    step.getInt("default_timer")
            );
        } catch (JSONException e) {
            // The failure is only logged; the caller cannot distinguish it from a real default
            // entity.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        // Returned on any parse error, so callers always get a non-null entity.
        return new SsmStepEntity();
    }

    /**
     * Return a Json Object which represents a {@link SsmStepEntity} entity
     *
     * @return A Json Object which represents a {@link SsmStepEntity} entity
     */
    public JSONObject toJson(SsmStepEntity entity) {

        // A new object is built on every call; the entity is only read through its getters.
        JSONObject jsonEntity = new JSONObject();

        // A put error stops the remaining puts, so the result may be partially filled.
        try {
            jsonEntity.put("enabled", entity.isEnabled());
            jsonEntity.put("min_timer", entity.getMinTimer());
            jsonEntity.put("max_timer", entity.getMaxTimer());
            jsonEntity.put("gps_distance", entity.getGpsDistance());
            jsonEntity.put("max_iteration", entity.getMaxIteration());
            jsonEntity.put("default_timer", entity.getDefaultTimer());
        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        // The object is returned even after a put error, so callers always receive a non-null
        // object.
        return jsonEntity;
    }
}
