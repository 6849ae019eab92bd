/*
 * Converts a VoiceStepConfig to and from JSON, leaving triggers, network filters and GPS settings
 * to their own serializers. deserialize reads only the inner step object and ignores step_type.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VoiceStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes voice step configs wrapped as {"step_type":11,"step":{...}}.
 */
public class VoiceStepJsonSerializer implements StepConfigSerializer {

    private static final String TAG = "SsmStepEntitySerializer";

    /**
     * Returns null when the JSON is malformed or a key is missing.
     */
    @Override
    public VoiceStepConfig deserialize(String json) {
        try {
            // step_type is not checked, so a wrapper for another step type is read as a voice step
            // if the keys exist.
            JSONObject step = new JSONObject(json).getJSONObject("step");
            // roaming_mode holds the RoamingMode ordinal. A value out of range throws
            // ArrayIndexOutOfBoundsException, which is caught below, so it also gives null.
            return new VoiceStepConfig(step.getBoolean("user_activity"), step.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(step.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(step.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(step.getJSONObject("gps")),
                    step.getBoolean("slm_enabled"), step.getString("phone_number"), step.getInt("timeout"),
                    step.getInt("extra_time_slm"), RoamingMode.values()[step.getInt("roaming_mode")]);
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w(TAG, e.getMessage());
        }
        return null;
    }

    @Override
    public String serialize(StepConfig stepConfig) {
        // The cast throws ClassCastException for any other StepConfig subtype.
        VoiceStepConfig voiceStep = (VoiceStepConfig) stepConfig;
        JSONObject root = new JSONObject();
        JSONObject step = new JSONObject();
        try {
            root.put("step_type", 11);
            step.put("user_activity", voiceStep.isMustByPassUserActivity());
            step.put("wifi_mode", voiceStep.isWiFiModeEnabled());
            step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(voiceStep.getTriggers()));
            step.put("step_filters", new NetworkFilterSerializer().serialize(voiceStep.getFilters()));
            // The GPS serializer returns a string, which is parsed again so the GPS settings nest
            // as an object.
            step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(voiceStep.getGps())));
            step.put("slm_enabled", voiceStep.isSlmEnable());
            step.put("phone_number", voiceStep.getPhoneNumber());
            step.put("timeout", voiceStep.getTimeOut());
            step.put("extra_time_slm", voiceStep.getExtraTimeSlmVoiceComputation());
            // Stored by ordinal, so the RoamingMode declaration order must stay as it is for saved
            // JSON to read back the same.
            step.put("roaming_mode", voiceStep.getRoamingMode().ordinal());
            root.put("step", step);
        } catch (JSONException e) {
            // The partly built root is still returned. step is added last, so an error before that
            // point leaves only step_type.
            EQLog.w(TAG, e.getMessage());
        }
        return root.toString();
    }
}
