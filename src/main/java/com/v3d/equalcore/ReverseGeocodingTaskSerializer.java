/*
 * Converts a ReverseGeocodingTask to and from a JSON string with five keys. A round trip gives
 * back the same task only through the pairing of getters, keys and constructor positions. Both
 * directions log a JSONException under the shared tag instead of throwing it: serialize returns
 * what was written, and deserialize returns a default task.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseGeocodingTaskSerializer {
    /**
     * These key strings are the stored format; renaming one makes strings saved earlier fall back
     * to the default task.
     */
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_INTERVAL = "interval";
    private static final String KEY_ISWIFI_ENABLED = "wifimode_enabled";
    private static final String KEY_ROAMING = "roaming_mode";
    private static final String KEY_TIMEOUT = "timeout";
    private static final String LOG_TAG = "TaskEntitySerializer";

    /**
     * A missing or mistyped key returns a default task instead of throwing. The roaming mode is
     * stored as an enum ordinal, so reordering RoamingMode changes how saved values decode, and an
     * out-of-range ordinal throws an ArrayIndexOutOfBoundsException that this catch does not
     * handle.
     */
    public ReverseGeocodingTask deserialize(String from) {
        try {
            JSONObject jsonObject = new JSONObject(from);
            // Example: a saved roaming_mode of 1 decodes as RoamingMode.values()[1]. The
            // wifimode_enabled value, written from isRoamingAllowed, fills the fourth constructor
            // slot.
            return new ReverseGeocodingTask(jsonObject.getBoolean(KEY_ENABLED), jsonObject.getInt(KEY_TIMEOUT), jsonObject.getInt(KEY_INTERVAL), jsonObject.getBoolean(KEY_ISWIFI_ENABLED), RoamingMode.values()[jsonObject.getInt(KEY_ROAMING)]);
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
            return new ReverseGeocodingTask();
        }
    }

    /**
     * The values are written under keys that differ from the getters' names, such as interval
     * millis under timeout and retry count under interval. Deserialize reads them back
     * positionally, so both methods must change together.
     */
    public String serialize(ReverseGeocodingTask from) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ENABLED, from.isEnabled());
            jsonObject.put(KEY_TIMEOUT, from.getIntervalMillis());
            jsonObject.put(KEY_INTERVAL, from.getRetryCount());
            jsonObject.put(KEY_ISWIFI_ENABLED, from.isRoamingAllowed());
            jsonObject.put(KEY_ROAMING, from.getRoamingMode().ordinal());
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        }
        // A failed put still yields a string, which deserialize then reads back as the default
        // task because a key is missing.
        return jsonObject.toString();
    }
}
