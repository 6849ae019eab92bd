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
            // Field values are read from the nested "step" object, the same layout
            // serializeVideoStep writes. Every key is required, and a missing one returns null.
            final JSONObject jsonObject = new JSONObject(json).getJSONObject("step");
            // provider and roaming_mode are stored as enum ordinals. Reordering either enum
            // changes how stored configs decode, and an ordinal out of range returns null.
            return new VideoStepConfig(jsonObject.getBoolean("user_activity"), jsonObject.getBoolean("wifi_mode"), new StepTriggerSerializer().deserializeTriggers(jsonObject.getJSONArray("step_triggers")), new NetworkFilterSerializer().deserialize(jsonObject.getJSONArray("step_filters")), new GpsConfigSerializer().fromJsonObject(jsonObject.getJSONObject("gps")), EQOnClickVideoStepDetail.EQVideoProvider.values()[jsonObject.getInt("provider")], jsonObject.getString("video_id"), jsonObject.getInt("timeout"), jsonObject.getBoolean("latency"), RoamingMode.values()[jsonObject.getInt("roaming_mode")]);
        }
        catch (JSONException | ArrayIndexOutOfBoundsException ex) {
            EQLog.w("SsmStepEntitySerializer", ex.getMessage());
        }
        return null;
    }
    
    @Override
    public String serialize(final StepConfig stepConfig) {
        return this.serializeVideoStep((VideoStepConfig)stepConfig);
    }
    
    public String serializeVideoStep(final VideoStepConfig videoStepConfig) {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        try {
            // step_type 10 sits beside "step" at the top level. deserialize never reads it.
            jsonObject.put("step_type", 10);
            jsonObject2.put("user_activity", videoStepConfig.isMustByPassUserActivity());
            jsonObject2.put("wifi_mode", videoStepConfig.isWiFiModeEnabled());
            jsonObject2.put("step_triggers", new StepTriggerSerializer().serializeTriggers(videoStepConfig.getTriggers()));
            jsonObject2.put("step_filters", new NetworkFilterSerializer().serialize(videoStepConfig.getFilters()));
            jsonObject2.put("gps", new JSONObject(new GpsConfigSerializer().serialize(videoStepConfig.getGps())));
            jsonObject2.put("provider", videoStepConfig.getProvider().ordinal());
            jsonObject2.put("video_id", videoStepConfig.getVideoId());
            jsonObject2.put("timeout", videoStepConfig.getTimeOut());
            jsonObject2.put("latency", videoStepConfig.isLatencyEnabled());
            jsonObject2.put("roaming_mode", videoStepConfig.getRoamingMode().ordinal());
            jsonObject.put("step", jsonObject2);
        }
        catch (JSONException ex) {
            EQLog.w("SsmStepEntitySerializer", ex.getMessage());
        }
        // After a JSONException the partly filled object is still returned.
        return jsonObject.toString();
    }
}
