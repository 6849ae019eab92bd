package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to serialize and deserialize TbmRatTask object
 */
public class AlarmConfigSerializer {

  /**
   * Label used to tag logs
   */
  private static final String TAG = "TaskEntitySerializer";

  /**
   * Deserialize a json String to TbmRatTask
   * @param json a json formatted string
   * @return new TbmRatTask built from json string
   */
  public TbmRatTask deserialize(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      // JSON keys do not follow the getter names: alarm_type is paired with getTaskId, campaign_id
      // with getRetryCount, and interval with getRat. Both methods must keep the same pairing.
      return
          new TbmRatTask(
              obj.getBoolean("enabled"),
              obj.getInt("alarm_type"),
              new GpsConfigSerializer().fromJsonObject(obj.getJSONObject("GPS")),
              obj.getInt("interval"),
              obj.getInt("campaign_id"),
              TbmCollectMode.values()[obj.getInt("collect_mode")], // to convert int to TbmCollectMode.
              new KpiEventConfigSerializer().fromJson(obj.getJSONArray("events_configuration"))
          );
    } catch (JSONException e) {
      EQLog.w(TAG, e.getMessage());
    }

    // Reached only after a JSONException, giving a default task.
    return new TbmRatTask();
  }

  /**
   * Serialize a TbmRatTask to Json String
   * @param task The TbmRatTask to serialize
   * @return a json formatted String
   */
  public String serialize(TbmRatTask task) {
    JSONObject obj = new JSONObject();
    try {
      obj.put("enabled", task.isEnabled());
      obj.put("alarm_type", task.getTaskId());
      obj.put("campaign_id", task.getRetryCount());
      // Stored as the ordinal, to match the index used in deserialize.
      obj.put("collect_mode", task.getCollectMode().ordinal()); // to convert TbmCollectMode to int.
      obj.put("interval", task.getRat());
      // The GPS serializer returns a string that is re-parsed here so it nests as an object.
      obj.put("GPS", new JSONObject(new GpsConfigSerializer().serialize(task.getGpsConfig())));
      obj.put("events_configuration", new KpiEventConfigSerializer().toJson(task.getExtras()));
    } catch (JSONException e) {
      EQLog.w(TAG, e.getMessage());
    }
    return obj.toString();
  }
}
