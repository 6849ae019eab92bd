/*
 * Converts a LogsTaskConfig to and from a flat JSON object with the keys enabled, interval, level
 * and log_url. Reading is lenient: a bad URL only leaves the URL null, and any other JSON error
 * gives a default LogsTaskConfig.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes and deserializes the logs task config to and from JSON.
 */
public class LogsTaskConfigSerializer {

    /**
     * Any missing or mistyped field other than the URL yields a default config instead of an
     * exception.
     */
    public LogsTaskConfig fromJson(String json) {

        LogsTaskConfig logsTaskEntity;

        try {

            // Invalid JSON, or a missing or non-convertible enabled, interval or level, jumps to
            // the outer catch below and gives the default config.
            JSONObject logsSettingsJson = new JSONObject(json);
            URL url = null;

            try {
                // A bad URL alone does not reject the whole config.
                url = new URL(logsSettingsJson.getString("log_url"));
            } catch (MalformedURLException | JSONException e) {
                // A missing or invalid URL is left null
            }
            logsTaskEntity = new LogsTaskConfig(
                    logsSettingsJson.getBoolean("enabled"),
                    logsSettingsJson.getInt("interval"),
                    logsSettingsJson.getInt("level"),
                    url
            );
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
            logsTaskEntity = new LogsTaskConfig();
        }

        return logsTaskEntity;

    }

    /**
     * Returns an empty or partial JSON object if a put fails.
     */
    public String toJson(LogsTaskConfig logsTaskConfig) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("enabled", logsTaskConfig.isEnabled());
            // Writes the size and time limits under the keys that fromJson reads as interval and
            // level.
            jsonObject.put("interval", logsTaskConfig.getSizeLimit());
            jsonObject.put("level", logsTaskConfig.getTimeLimit());
            // A null URL puts null, which removes the key from the object; fromJson then fails
            // getString on it and leaves the URL null.
            jsonObject.put("log_url", logsTaskConfig.getUrl());

        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
        }

        return jsonObject.toString();

    }
}
