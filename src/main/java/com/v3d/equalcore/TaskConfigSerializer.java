/*
 * Converts a TransitionTask to and from a JSONObject string with fixed keys. fromJson reads the
 * optional transitions array through CountedListSerializer and every other key as required,
 * falling back to a default TransitionTask when parsing fails. toJson writes the same keys from
 * the task's getters, stores the two enum fields as ordinals, and replaces the transitions entry
 * with an array of serialized steps.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.ClusterStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialize/Deserialize a TaskEntity object
 */
public class TaskConfigSerializer {

    /**
     * Import from JSON format provided by the internal storage
     */
    public TransitionTask fromJson(String json) {

        // Any missing key, wrong type or bad portal_url aborts the whole parse, and nothing
        // partial is returned.
        try {
            // create a JSONObject from string
            JSONObject taskEntity = new JSONObject(json);

            // Transitions
            List<CountedList> stepentities = new ArrayList<>();
            // Transitions are optional: if the key is absent or not an array, the task gets an
            // empty step list.
            if (taskEntity.has("transitions")
                    && taskEntity.get("transitions") instanceof JSONArray) {
                JSONArray arr = (JSONArray) taskEntity.get("transitions");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject ent = arr.getJSONObject(i);
                    stepentities.add(new CountedListSerializer().deserialize(ent));
                }
            }

            // Enum fields come back by ordinal, so cluster_status 0 gives the first ClusterStatus
            // constant; reordering either enum changes what stored numbers mean.
            return new TransitionTask(
                    taskEntity.getBoolean("enabled"),
                    taskEntity.getInt("interval"),
                    taskEntity.getString("folder"),
                    new URL(taskEntity.getString("portal_url")),
                    stepentities,
                    taskEntity.getInt("version"),
                    taskEntity.getInt("scenario_id"),
                    taskEntity.getInt("log_level"),
                    taskEntity.getBoolean("license_active"),
                    taskEntity.getBoolean("force_http"),
                    taskEntity.getBoolean("wifi_only"),
                    taskEntity.getInt("group_id"),
                    ClusterStatus.values()[taskEntity.getInt("cluster_status")],
                    taskEntity.getInt("default_configuration_version"),
                    RoamingMode.values()[taskEntity.getInt("roaming_mode")]);

        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());

        } catch (MalformedURLException e) {

            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        // Reached only after a caught exception, so callers receive a default task instead of
        // null.
        return new TransitionTask();
    }

    /**
     * Export the current object to JSON format, meant to be stored or exported to a requester
     */
    public String toJson(TransitionTask task) {

        JSONObject json = new JSONObject();
        try {
            json.put("enabled", task.isEnabled());
            json.put("interval", task.getCapacity());
            json.put("folder", task.getLabel());
            json.put("portal_url", task.getUrl().toExternalForm());
            // This raw list is replaced by the later put under the same key, since JSONObject
            // keeps one value per key.
            json.put("transitions", task.getEntries());
            json.put("version", task.getPeriod());
            json.put("scenario_id", task.getLimit());
            json.put("log_level", task.getCount());
            json.put("license_active", task.isRequired());
            json.put("force_http", task.isForced());
            json.put("wifi_only", task.isReset());
            json.put("group_id", task.getRetries());
            // Written as an ordinal to match the values()[n] lookup in fromJson.
            json.put("cluster_status", task.getClusterStatus().ordinal());
            json.put("default_configuration_version", task.getVersion());
            json.put("roaming_mode", task.getRoamingMode().ordinal());

            JSONArray arr = new JSONArray();
            // Each step is written as its serialized value, the form fromJson passes back to
            // CountedListSerializer.deserialize.
            for (CountedList stepconfig : (List<CountedList>) task.getEntries()) {
                arr.put(new CountedListSerializer().serialize(stepconfig));
            }

            json.put("transitions", arr);

        } catch (JSONException e) {

            // Keys put before the failure remain, so the returned string may hold only part of the
            // task.
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        return json.toString();
    }

}
