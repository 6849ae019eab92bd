/*
 * Converts a coverage step config to and from a JSON string shaped as
 * {"step_type":1,"step":{...}}, handing triggers, filters and GPS settings to their own
 * serializers. The roaming mode is stored as its enum ordinal, so reordering RoamingMode changes
 * what stored values mean.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.step.CoverageStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CoverageStepSerializer implements StepConfigSerializer<CoverageStepConfig> {

    @Override
    public String serialize(CoverageStepConfig stepParams) {

        JSONObject stepEntityJsonParams = new JSONObject();
        JSONObject stepParamsJson = new JSONObject();

        try {
            // Type marker written with the step; deserialize does not read or check it.
            stepEntityJsonParams.put("step_type", 1);
            stepParamsJson.put("user_activity", stepParams.isMustByPassUserActivity());
            stepParamsJson.put("wifi_mode", stepParams.isWiFiModeEnabled());
            stepParamsJson.put(
                    "step_triggers",
                    new StepTriggerSerializer().serializeTriggers(stepParams.getTriggers()));
            stepParamsJson.put(
                    "step_filters", new NetworkFilterSerializer().serialize(stepParams.getFilters()));
            // Wrapped in a JSONObject so the GPS settings nest as an object rather than as a
            // quoted string.
            stepParamsJson.put(
                    "gps", new JSONObject(new GpsConfigSerializer().serialize(stepParams.getGps())));
            stepParamsJson.put("roaming_mode", stepParams.getRoamingMode().ordinal());

            stepEntityJsonParams.put("step", stepParamsJson);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned, so the output may lack
            // some keys.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return stepEntityJsonParams.toString();
    }

    @Override
    public CoverageStepConfig deserialize(String jStepParams) {

        CoverageStepConfig stepEntity;

        try {

            // Only the nested "step" object is read, and any missing key throws JSONException.
            JSONObject jEntityParams = new JSONObject(jStepParams).getJSONObject("step");

            // A roaming ordinal outside RoamingMode's range, negative ones included, throws
            // ArrayIndexOutOfBoundsException, which the catch below handles.
            stepEntity =
                    new CoverageStepConfig(
                            jEntityParams.getBoolean("user_activity"),
                            new StepTriggerSerializer().deserializeTriggers(jEntityParams.getJSONArray("step_triggers")),
                            new NetworkFilterSerializer().deserialize(jEntityParams.getJSONArray("step_filters")),
                            new GpsConfigSerializer().fromJsonObject(jEntityParams.getJSONObject("gps")),
                            RoamingMode.values()[jEntityParams.getInt("roaming_mode")]);

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
            // Any failure gives null instead of a partial config.
            return null;
        }

        return stepEntity;
    }
}
