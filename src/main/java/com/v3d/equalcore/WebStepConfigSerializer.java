/*
 * Converts a web step configuration to and from JSON shaped as a step_type field plus a nested
 * step object. Triggers, network filters and GPS settings are passed to their own serializers.
 * deserialize logs and returns null when a key is missing, a value has the wrong type, or
 * roaming_mode is outside the RoamingMode ordinals.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebStepConfigSerializer implements StepConfigSerializer {

    @Override
    public WebStepConfig deserialize(String deserialize) {
        try {
            // Only the nested step object is read; step_type is not checked on input.
            JSONObject step = new JSONObject(deserialize).getJSONObject("step");
            boolean isUserActivityNeeded = step.getBoolean("user_activity");
            boolean isWifiEnabled = step.getBoolean("wifi_mode");
            JSONArray jSonArray = step.getJSONArray("step_triggers");
            JSONArray stepFiltersArray = step.getJSONArray("step_filters");
            JSONObject json = step.getJSONObject("gps");
            String url = step.getString("url");
            int timeout = step.getInt("timeout");
            int roamingMode = step.getInt("roaming_mode");

            // roaming_mode holds the ordinal written by serialize; a value outside the constants
            // raises ArrayIndexOutOfBoundsException, caught below.
            return new WebStepConfig(isUserActivityNeeded, isWifiEnabled,
                    new StepTriggerSerializer().deserializeTriggers(jSonArray),
                    new NetworkFilterSerializer().deserialize(stepFiltersArray),
                    new GpsConfigSerializer().fromJsonObject(json),
                    url, timeout, RoamingMode.values()[roamingMode]);
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return null;
    }

    @Override
    public String serialize(StepConfig serializable) {
        // Casts, so any other StepConfig type throws ClassCastException.
        return serialize((WebStepConfig) serializable);
    }

    public String serialize(WebStepConfig webStepConfig) {

        JSONObject stepObject = new JSONObject();
        JSONObject step = new JSONObject();

        try {
            stepObject.put("step_type", 12);

            step.put("user_activity", webStepConfig.isMustByPassUserActivity());
            step.put("wifi_mode", webStepConfig.isWiFiModeEnabled());
            step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(webStepConfig.getTriggers()));
            step.put("step_filters", new NetworkFilterSerializer().serialize(webStepConfig.getFilters()));
            // The GPS serializer yields a string; re-parsing it nests gps as an object, matching
            // getJSONObject("gps") on read.
            step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(webStepConfig.getGps())));
            step.put("url", webStepConfig.getUrl());
            step.put("timeout", webStepConfig.getTimeOut());
            // Stored as an ordinal, so reordering RoamingMode changes how existing configurations
            // read back.
            step.put("roaming_mode", webStepConfig.getRoamingMode().ordinal());

            stepObject.put("step", step);


        } catch (JSONException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }

        // If a put fails, the partly built object is still returned, possibly without the step
        // key.
        return stepObject.toString();
    }
}
