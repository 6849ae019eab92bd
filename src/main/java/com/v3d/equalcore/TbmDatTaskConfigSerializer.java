/*
 * Converts a TbmDatTaskConfig to and from a JSON string. The GPS configuration is nested as an
 * object and the KPI event parameters as an array, each built by its own serializer. serialize and
 * deserialize share one key mapping, so a string written by one is read back by the other.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import org.json.JSONException;
import org.json.JSONObject;

public class TbmDatTaskConfigSerializer {

    public TbmDatTaskConfigSerializer() {
    }


    public String serialize(TbmDatTaskConfig task) {
        JSONObject root = new JSONObject();

        try {
            root.put("enabled", task.isEnabled());
            // Key names differ from the getters (alarm_type holds task id, campaign_id the repeat
            // count, interval the priority); deserialize must use the same mapping.
            root.put("alarm_type", task.getTaskId());
            root.put("campaign_id", task.getRepeatCount());
            // Collect mode is stored by ordinal, so reordering TbmCollectMode changes the meaning
            // of saved data.
            root.put("collect_mode", task.getCollectMode().ordinal());
            root.put("interval", task.getPriority());

            // The GPS serializer returns a string, which is parsed again so the GPS settings nest
            // as an object rather than as quoted text.
            JSONObject gpsConfigJson = new JSONObject(new GpsConfigSerializer().serialize(task.getGpsConfiguration()));
            root.put("GPS", gpsConfigJson);

            KpiEventConfigSerializer serializer = new KpiEventConfigSerializer();
            // deserialize reads this back with getJSONArray, so the round trip needs toJson to
            // produce a JSONArray.
            root.put("events_configuration", serializer.toJson(task.getParameters()));

        } catch (JSONException e) {
            // On a JSON error the partially filled object is still returned.
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }
        return root.toString();
    }

    public TbmDatTaskConfig deserialize(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // The constructor takes its arguments in the order enabled, task id, GPS, priority,
            // repeat count, collect mode, parameters. This order differs from the key order used
            // in serialize.
            return new TbmDatTaskConfig(root.getBoolean("enabled"),
                    root.getInt("alarm_type"),
                    new GpsConfigSerializer().fromJsonObject(root.getJSONObject("GPS")),
                    root.getInt("interval"),
                    root.getInt("campaign_id"),
                    TbmCollectMode.values()[root.getInt("collect_mode")],
                    new KpiEventConfigSerializer().fromJson(root.getJSONArray("events_configuration")));

        } catch (JSONException je) {
            EQLog.w("TaskEntitySerializer", je.getMessage());
            // Any missing key yields a default config instead of an error.
            return new TbmDatTaskConfig();
        }

    }
}
