/*
 * Converts a BatteryMonitoringTask to and from a JSON string, handing the GPS part and the events
 * configuration to their own serializers. Parse errors give a default task and write errors give a
 * partial string, so neither method lets a JSONException escape.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class/Object that could deserialize and serialize objects
 */
public class BatteryMonitoringTaskSerializer
{

    // LOG TAG
    private static final String TAG = "TaskEntitySerializer";

    /**
     * Any missing or mistyped key makes the whole result fall back to defaults rather than keeping
     * the fields already read.
     */
    public BatteryMonitoringTask deserialize(String jsonString) {
        BatteryMonitoringTask batteryTaskConfig = null;
        GpsConfigSerializer gpsConfigSerializer = new GpsConfigSerializer();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);


            // Every key is required, because getBoolean, getInt, getJSONObject and getJSONArray
            // throw JSONException on a missing or mistyped value, which lands in the catch below.
            batteryTaskConfig = new BatteryMonitoringTask(
                    jsonObject.getBoolean("enabled"),
                    jsonObject.getInt("alarm_type"),
                    gpsConfigSerializer.fromJsonObject(jsonObject.getJSONObject("GPS")),
                    jsonObject.getInt("interval"),
                    new KpiEventConfigSerializer().fromJson(jsonObject.getJSONArray("events_configuration"))
            );

        } catch (JSONException e) {
            EQLog.w(TAG, e.getMessage());
            // Default values
            batteryTaskConfig = new BatteryMonitoringTask();
        }
        return batteryTaskConfig;
    }

    public String serialize(BatteryMonitoringTask batteryTaskConfig) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", batteryTaskConfig.isEnabled());
            // Writes the same values that deserialize reads back under these keys, so the key
            // names and getters must be kept paired.
            jsonObject.put("alarm_type", batteryTaskConfig.getSampleCount());
            jsonObject.put("interval", batteryTaskConfig.getMaxRetries());
            // The GPS serializer returns a string, which is parsed back into a JSONObject so it
            // nests as an object that deserialize can read with getJSONObject.
            jsonObject.put("GPS", new JSONObject(new GpsConfigSerializer().serialize(batteryTaskConfig.getGpsConfig())));
            jsonObject.put("events_configuration", new KpiEventConfigSerializer().toJson(batteryTaskConfig.getExtras()));
        } catch (JSONException e) {
            EQLog.w(TAG, e.getMessage());
        }

        // On a JSON error the object holds only the keys written before it.
        return jsonObject.toString();
    }
}
