/*
 * Writes a HandsFreeTask as a flat JSON object of six keys and reads one back, logging JSON errors
 * with EQLog instead of throwing them. serialize always returns a string and deserialize always
 * returns a task, falling back to the default task when the input cannot be read, so neither
 * method hands callers null.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a hands free task as JSON; the key names do not match the getters they are written from,
 * so both methods must keep the same pairing.
 */
public class HandsFreeTaskSerializer {

    /**
     * Serialize the hands free task to string
     *
     * @param task Hands free task
     * @return Serialized json string
     */
    public String serialize(HandsFreeTask task) {

        // A put failure still returns the JSON built so far, possibly partial.
        JSONObject json = new JSONObject();

        try {
            json.put("enabled", task.isEnabled());
            json.put("ssm_only_enabled", task.isExact());
            json.put("task_type", task.getId());
            json.put("interval", task.getPriority());
            json.put("techno_detail", task.getPeriod());
            // For example, the default task gives enabled false, ssm_only_enabled true, task_type
            // 100, interval -1, techno_detail -1 and usage_duration -1.
            json.put("usage_duration", task.getTimeout());

        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        return json.toString();

    }

    /**
     * Deserializer a json string to an hands free task
     *
     * @param serializedTask serialized task
     * @return the hands free task
     */
    public HandsFreeTask deserialize(String serializedTask) {
        try {
            // Reading stops at the first missing or mistyped key, so a partly valid object yields
            // none of its values, only the default task.
            JSONObject json = new JSONObject(serializedTask);

            // Argument order must follow the HandsFreeTask constructor, which is the same key
            // order serialize writes.
            return new HandsFreeTask(json.getBoolean("enabled"),
                    json.getBoolean("ssm_only_enabled"),
                    json.getInt("task_type"),
                    json.getInt("interval"),
                    json.getInt("techno_detail"),
                    json.getInt("usage_duration"));

        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        // Any parse error or missing key gives a default task, never null.
        return new HandsFreeTask();

    }

}
