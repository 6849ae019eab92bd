/*
 * Converts GpsConfiguration to and from a JSON object with six keys: status, search_time,
 * accuracy, mode, location_trigger and activity_enabled. The two read methods use the same mapping
 * and fall back to a default GpsConfiguration when reading fails.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsConfigSerializer {

  /**
   * The strict getInt, getLong and getBoolean getters throw when a key is missing or has the wrong
   * type, so one bad key discards the whole object.
   */
  public GpsConfiguration fromJsonObject(JSONObject object) {
    try {
      return new GpsConfiguration(object.getInt("status"),
          object.getLong("search_time"),
          object.getInt("accuracy"),
          object.getInt("mode"),
          object.getInt("location_trigger"),
          object.getBoolean("activity_enabled"));
    }
    catch (JSONException e) {
      EQLog.w("SsmStepEntitySerializer", e.getMessage());
      return new GpsConfiguration();
    }
  }

  /**
   * The string is parsed first, so malformed JSON text also ends in the default configuration.
   */
  public GpsConfiguration deserialize(String input) {
    try {
      JSONObject object = new JSONObject(input);
      return new GpsConfiguration(object.getInt("status"),
          object.getLong("search_time"),
          object.getInt("accuracy"),
          object.getInt("mode"),
          object.getInt("location_trigger"),
          object.getBoolean("activity_enabled"));
    }
    catch (JSONException e) {
      EQLog.w("SsmStepEntitySerializer", e.getMessage());
      return new GpsConfiguration();
    }
  }

  /**
   * If a put fails, the failure is only logged, and the keys written before it are still returned
   * in the string.
   */
  public String serialize(GpsConfiguration input) {
    JSONObject object = new JSONObject();
    try {
      object.put("status", input.getStatus());
      object.put("search_time", input.getSearchTime());
      object.put("accuracy", input.getAccuracy());
      object.put("mode", input.getMode());
      object.put("location_trigger", input.getLocationTrigger());
      object.put("activity_enabled", input.isActivityEnabled());
    }
    catch (JSONException e) {
      EQLog.w("SsmStepEntitySerializer", e.getMessage());
    }
    return object.toString();
  }
}
