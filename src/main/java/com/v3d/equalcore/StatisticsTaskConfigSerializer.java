/*
 * Converts a StatisticsTaskConfig to and from a JSON object with fixed key names. Each key written
 * by serialize must feed the same constructor argument that deserialize reads under that key.
 * Otherwise a round trip moves values between fields. Any parse or missing-key failure in
 * deserialize yields a default-constructed config rather than an exception.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsTaskConfigSerializer {
	public StatisticsTaskConfig deserialize(String json) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
            ArrayList<String> arrayList = new ArrayList<>();
            // The "regexps" array is required; if it is missing, the whole call falls back to the
            // default config.
            JSONArray stringArray = jsonObject.getJSONArray("regexps");
            for (int idx = 0; idx < stringArray.length(); ++idx) {
                // A bad element is logged and skipped, and the remaining patterns are kept.
                try {
                    arrayList.add(stringArray.getString(idx));
                } catch (JSONException jsonException) {
                    EQLog.w("TaskEntitySerializer", jsonException.getLocalizedMessage());
                }
            }

            // Every key is required and must have a compatible type; one absent or mistyped key
            // throws, and the default config is returned instead.
            return new StatisticsTaskConfig(
                    jsonObject.getBoolean("enabled"),
                    jsonObject.getInt("task_type"),
                    arrayList,
                    jsonObject.getInt("interval"),
                    jsonObject.getInt("monitoring_conditions"),
                    jsonObject.getInt("volume_threshold"),
                    jsonObject.getInt("usage_threshold_in_seconds"),
                    jsonObject.getInt("throughput_threshold"),
                    jsonObject.getBoolean("volume_enabled"),
                    jsonObject.getBoolean("usage_enabled"),
                    jsonObject.getBoolean("throughput_enabled"),
                    jsonObject.getInt("campaign_id")
            );
		} catch (JSONException e) {
			EQLog.w("TaskEntitySerializer", e.getMessage());
			// On any failure the caller gets an empty default config, never null.
			StatisticsTaskConfig inputEntityOld = new StatisticsTaskConfig();
			return inputEntityOld;
		}
	}

	public String serialize(StatisticsTaskConfig entity) {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		// The items must be an ArrayList of strings, or this cast fails before any JSON is
		// written.
		ArrayList<String> arrayList = (ArrayList<String>) entity.getItems();
		for(String str : arrayList) {
			jsonArray.put(str);
		}
		// If a put fails, the remaining keys are skipped and the partly filled object is still
		// returned.
		try {
			jsonObject.put("enabled", entity.isEnabled());
			jsonObject.put("task_type", entity.getTaskId());
			jsonObject.put("interval", entity.getCount());
			jsonObject.put("regexps", jsonArray);
			jsonObject.put("monitoring_conditions", entity.getLimit());
		    jsonObject.put("volume_threshold", entity.getPriority());
	        jsonObject.put("usage_threshold_in_seconds", entity.getIntervalSeconds());
	        jsonObject.put("throughput_threshold", entity.getRetryCount());
	        jsonObject.put("volume_enabled", entity.isSilent());
	        jsonObject.put("usage_enabled", entity.isBackground());
	        jsonObject.put("throughput_enabled", entity.isRoaming());
	        jsonObject.put("campaign_id", entity.getTimeoutSeconds());
		} catch (JSONException e) {
			EQLog.w("TaskEntitySerializer", e.getMessage());
		}
		
		// An empty object serializes as "{}".
		return jsonObject.toString();
	}
	
}
