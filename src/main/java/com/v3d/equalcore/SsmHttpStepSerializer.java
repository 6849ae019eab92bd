/*
 * Converts HTTP step configurations to and from JSON. serializeHttpStep writes a root object
 * holding step_type 2 and a nested step object. It delegates triggers, filters, GPS and
 * per-generation details to their own serializers. deserialize reads the step object back and
 * rebuilds an HttpStepConfig. Enums are stored by ordinal, so reordering the EQDirection,
 * RoamingMode or EQNetworkDetailedGeneration constants changes what saved data decodes to.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsmHttpStepSerializer implements StepConfigSerializer {


    private static final String TAG = "SsmStepEntitySerializer";


    // ===========================================================
    // Methods
    // ===========================================================


    @Override
    public HttpStepConfig deserialize(String step) {
        JSONObject jsonObject;
        try {
            // Any missing key, bad type or ordinal out of range returns null.
            jsonObject = new JSONObject(step).getJSONObject("step");
            // Arguments follow the HttpStepConfig constructor order. direction and roaming_mode
            // are used as indexes into values(), so a stored 1 becomes the second constant.
            return new HttpStepConfig(
                    jsonObject.getBoolean("user_activity"),
                    jsonObject.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(jsonObject.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(jsonObject.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(jsonObject.getJSONObject("gps")),
                    EQDirection.values()[jsonObject.getInt("direction")],
                    jsonObject.getBoolean("latency_enabled"),
                    parseDetails(jsonObject.getJSONArray("details")),
                    RoamingMode.values()[jsonObject.getInt("roaming_mode")]
            );
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w(TAG, e.getMessage());
        }
        return null;

    }


    @Override
    public String serialize(StepConfig stepConfig) {
        // Passing any other StepConfig subtype fails with ClassCastException.
        return serializeHttpStep((HttpStepConfig) stepConfig);
    }

    public String serializeHttpStep(HttpStepConfig step) {
        JSONObject rootJson = new JSONObject();
        JSONObject stepJson = new JSONObject();
        JSONArray details = new JSONArray();
        HttpStepDetailConfigSerializer serializer = new HttpStepDetailConfigSerializer();
        // A generation whose detail serializes to null is left out, so that generation is missing
        // from the map after a round trip.
        for (EQNetworkDetailedGeneration key : step.getDetails().keySet()) {
            String serializedSnapshotTriggerConfig = serializer.toJson(step.getDetails(key));
            if (serializedSnapshotTriggerConfig != null) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("step_generation", key.ordinal());
                    // The detail is stored as a JSON string rather than a nested object, which is
                    // why parseDetails reads it with getString.
                    obj.put("step_detail", serializedSnapshotTriggerConfig);
                    details.put(obj);
                } catch (JSONException e) {
                    EQLog.w(TAG, e.getLocalizedMessage());
                }
            }
        }
        try {
            // step_type sits at the root beside step, and deserialize never reads it.
            rootJson.put("step_type", 2);
            stepJson.put("user_activity", step.isMustByPassUserActivity());
            stepJson.put("wifi_mode", step.isWiFiModeEnabled());
            stepJson.put("step_triggers", new StepTriggerSerializer().serializeTriggers(step.getTriggers()));
            stepJson.put("step_filters", new NetworkFilterSerializer().serialize(step.getFilters()));
            // The GPS serializer returns text. It is parsed into a nested object here so that
            // deserialize can read it with getJSONObject.
            stepJson.put("gps", new JSONObject(new GpsConfigSerializer().serialize(step.getGps())));
            stepJson.put("roaming_mode", step.getRoamingMode().ordinal());
            stepJson.put("direction", step.getDirection().ordinal());
            stepJson.put("latency_enabled", step.isLatencyEnabled());
            stepJson.put("details", details);
            // If a put fails partway, the output may lack the "step" body, and deserialize
            // will return null for it.
            rootJson.put("step", stepJson);
         } catch (JSONException e) {
            EQLog.w(TAG, e.getMessage());
        }
        return rootJson.toString();
    }


    /**
     * A JSONException skips only the entry that caused it. A step_generation outside
     * EQNetworkDetailedGeneration's range throws ArrayIndexOutOfBoundsException instead, which
     * reaches deserialize and makes the whole result null. If a generation repeats, the last entry
     * is kept.
     */
    private HashMap parseDetails(JSONArray configs) {
        HashMap details = new HashMap<>();
        if (configs != null) {
            for (int i = 0; i < configs.length(); i++) {
                try {
                    details.put(EQNetworkDetailedGeneration.values()[configs.getJSONObject(i).getInt("step_generation")],
                            new HttpStepDetailConfigSerializer().fromJson(configs.getJSONObject(i).getString("step_detail")));
                } catch (JSONException e) {
                    EQLog.w(TAG, e.getLocalizedMessage());
                }
            }
        }
        return details;
    }

}
