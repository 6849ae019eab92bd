/*
 * Converts a video step configuration to and from JSON. serializeVideoStep writes a root object
 * holding step_type 10 and a nested "step" object, handing triggers, filters and GPS settings to
 * their own serializers. deserialize reads back only the nested "step" object and passes its
 * fields to the VideoStepConfig constructor. Failures are logged: deserialize returns null, and
 * serialize returns whatever JSON was built before the failure.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStepSerializer implements StepConfigSerializer
{
    @Override
    public VideoStepConfig deserialize(final String json) {
        try {
            // step_type is neither read nor checked, and every key inside "step" is required; a
            // missing or mistyped key throws JSONException.
            final JSONObject jsonObject = new JSONObject(json).getJSONObject("step");
            // provider and roaming_mode are stored as enum ordinals. Reordering either enum
            // changes how stored configs decode, and an ordinal out of range returns null.
            return new VideoStepConfig(jsonObject.getBoolean("user_activity"), jsonObject.getBoolean("wifi_mode"), new StepTriggerSerializer().deserializeTriggers(jsonObject.getJSONArray("step_triggers")), new NetworkFilterSerializer().deserialize(jsonObject.getJSONArray("step_filters")), new GpsConfigSerializer().fromJsonObject(jsonObject.getJSONObject("gps")), EQOnClickVideoStepDetail.EQVideoProvider.values()[jsonObject.getInt("provider")], jsonObject.getString("video_id"), jsonObject.getInt("timeout"), jsonObject.getBoolean("latency"), RoamingMode.values()[jsonObject.getInt("roaming_mode")]);
        }
        catch (JSONException | ArrayIndexOutOfBoundsException ex) {
            // A missing or mistyped key and a bad ordinal both end here, and the method returns
            // null instead of throwing.
            EQLog.w("SsmStepEntitySerializer", ex.getMessage());
        }
        return null;
    }
    
    @Override
    public String serialize(final StepConfig stepConfig) {
        // The cast accepts only VideoStepConfig; any other StepConfig throws ClassCastException.
        return this.serializeVideoStep((VideoStepConfig)stepConfig);
    }
    
    public String serializeVideoStep(final VideoStepConfig videoStepConfig) {
        final JSONObject root = new JSONObject();
        final JSONObject step = new JSONObject();
        try {
            // If any later put throws, root.put("step", step) is skipped and the result holds only
            // step_type.
            root.put("step_type", 10);
            step.put("user_activity", videoStepConfig.isMustByPassUserActivity());
            step.put("wifi_mode", videoStepConfig.isWiFiModeEnabled());
            step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(videoStepConfig.getTriggers()));
            step.put("step_filters", new NetworkFilterSerializer().serialize(videoStepConfig.getFilters()));
            // Wrapped in a JSONObject so gps nests as an object, matching getJSONObject("gps") in
            // deserialize.
            step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(videoStepConfig.getGps())));
            // getProvider() and getRoamingMode() must return non-null values, because a
            // NullPointerException from ordinal() is not caught by the JSONException handler.
            step.put("provider", videoStepConfig.getProvider().ordinal());
            step.put("video_id", videoStepConfig.getVideoId());
            step.put("timeout", videoStepConfig.getTimeOut());
            step.put("latency", videoStepConfig.isLatencyEnabled());
            step.put("roaming_mode", videoStepConfig.getRoamingMode().ordinal());
            root.put("step", step);
        }
        catch (JSONException ex) {
            EQLog.w("SsmStepEntitySerializer", ex.getMessage());
        }
        return root.toString();
    }
}
