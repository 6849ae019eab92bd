/*
 * Turns a ConfigurationUpdateTask into a JSON string and back. Each transition entry goes through
 * CountedListSerializer, and the two enums are stored by ordinal. Parsing is all or nothing for
 * the scalar keys but lenient about the transitions key, and JSON or URL errors end in a default
 * task rather than an exception.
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
 *
 * This class handles the serialization and de-serialization of {@link ConfigurationUpdateTask} entities to a {@link String }
 */

public class ConfigurationUpdateTaskSerializer   {

    /**
     * De-serializes the String node to a {@link ConfigurationUpdateTask} entity
     */
    public ConfigurationUpdateTask fromJson(String pJson) {

        // Any JSONException or MalformedURLException below is logged and swallowed, and the caller
        // then gets a default-constructed task instead of an exception.
        JSONObject lStringNode;
        try {
            lStringNode = new JSONObject(pJson);

            List lTransitionEntries = new ArrayList<>();

            // A missing "transitions" key, or one that is not an array, leaves the entry list
            // empty rather than failing.
            if (lStringNode.has("transitions") && lStringNode.get("transitions") instanceof JSONArray) {

                JSONArray lCountedListsNode = (JSONArray) lStringNode.get("transitions");

                for (int lIncr = 0; lIncr < lCountedListsNode.length(); lIncr++) {

                    // getJSONObject throws if an element is not an object, which aborts the whole
                    // parse into the default task.
                    JSONObject lCountedListNode = lCountedListsNode.getJSONObject(lIncr);
                    // An entry CountedListSerializer can't read comes back as null and is still
                    // added, so the list keeps one slot per array element.
                    lTransitionEntries.add(new CountedListSerializer().deserialize(lCountedListNode));
                }
            }

            // Every key read below is required; one missing or mistyped key aborts the whole parse
            // into the default task.
            return new ConfigurationUpdateTask(
                    lStringNode.getBoolean("enabled"),
                    lStringNode.getInt("interval"),
                    lStringNode.getString("folder"),
                    new URL(lStringNode.getString("portal_url")),
                    lTransitionEntries,

                    lStringNode.getInt("version"),
                    lStringNode.getInt("scenario_id"),
                    lStringNode.getInt("log_level"),
                    lStringNode.getBoolean("license_active"),
                    lStringNode.getBoolean("force_http"),
                    lStringNode.getBoolean("wifi_only"),
                    lStringNode.getInt("group_id"),
                    ClusterStatus.values()[lStringNode.getInt("cluster_status")],
                    lStringNode.getInt("default_configuration_version"),
                    RoamingMode.values()[lStringNode.getInt("roaming_mode")]
            );
        } catch (JSONException | MalformedURLException e) {
            // An ArrayIndexOutOfBoundsException from an out-of-range enum ordinal is not caught
            // here and propagates to the caller.
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }
        // Only reached after a caught exception, since the try returns on success.
        return new ConfigurationUpdateTask();
    }

    /**
     * Serializes the given {@link ConfigurationUpdateTask} entity to a {@link String }
     */
    @SuppressWarnings("unchecked")
    public String toJson(ConfigurationUpdateTask pEntity) {
        JSONObject lResult = new JSONObject();
        try {
            lResult.put("enabled", pEntity.isEnabled());
            // The keys written here are paired with getters whose names differ from the keys, so
            // each pairing must match the constructor argument order in fromJson for a round trip
            // to hold.
            lResult.put("interval", pEntity.getVersion());
            lResult.put("folder", pEntity.getLabel());
            // The URL is written in its external form so that new URL in fromJson can parse it
            // back.
            lResult.put("portal_url", pEntity.getUrl().toExternalForm());
            // This raw list value is overwritten below by the serialized array under the same key.
            lResult.put("transitions", pEntity.getEntries());

            lResult.put("version", pEntity.getPeriod());
            lResult.put("scenario_id", pEntity.getLimit());
            lResult.put("log_level", pEntity.getCount());
            lResult.put("license_active", pEntity.isRequired());
            lResult.put("force_http", pEntity.isForced());
            lResult.put("wifi_only", pEntity.isReset());
            lResult.put("group_id", pEntity.getRetries());
            // Enums are stored by ordinal, so reordering ClusterStatus or RoamingMode changes the
            // meaning of data already saved.
            lResult.put("cluster_status", pEntity.getClusterStatus().ordinal());
            lResult.put("default_configuration_version", pEntity.getCapacity());
            lResult.put("roaming_mode", pEntity.getRoamingMode().ordinal());

            JSONArray lCountedListsNode = new JSONArray();

            // The entries are cast to CountedList here, so an element of another type throws
            // ClassCastException while iterating.
            for (CountedList lEntry : (List<CountedList>) pEntity.getEntries()) {
                lCountedListsNode.put(new CountedListSerializer().serialize(lEntry));
            }
            lResult.put("transitions", lCountedListsNode);
        } catch (JSONException e) {
            // On failure the keys written before the error are still returned, giving a partial
            // object.
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        return  lResult.toString();
    }
}
