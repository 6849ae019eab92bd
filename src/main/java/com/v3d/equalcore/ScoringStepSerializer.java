package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the "step" JSON for a scoring step; step_type 7 marks this kind.
 */
public class ScoringStepSerializer implements StepConfigSerializer<ScoringStepConfig> {
    private static final String LOG_TAG = "SsmStepEntitySerializer";

    @Override // com.v3d.equalcore.StepConfigSerializer
    @androidx.annotation.Nullable
    public ScoringStepConfig deserialize(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str).getJSONObject("step");
            List<URL> urls = new ArrayList<>();
            JSONArray jSONArray = jSONObject.getJSONArray("mscore_servers");
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    urls.add(new URL(jSONArray.getString(i)));
                } catch (JSONException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                } catch (MalformedURLException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                }
            }
            HashMap<String, String> parameters = new HashMap<>();
            JSONArray jSONArray2 = jSONObject.getJSONArray("mscore_parameters");
            for (int i = 0; i < jSONArray2.length(); i++) {
                try {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                    Pair pair = new ParameterSerializer().deserialize(jSONObject2.getJSONObject("parameter"));
                    if (pair != null) {
                        parameters.put((String) pair.first, (String) pair.second);
                    }
                } catch (JSONException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                }
            }
            // roaming_mode is stored as an enum ordinal, so reordering RoamingMode changes
            // meaning. An out-of-range value makes deserialize return null.
            return new ScoringStepConfig(jSONObject.getBoolean("user_activity"), jSONObject.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(jSONObject.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(jSONObject.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(jSONObject.getJSONObject("gps")),
                    urls, parameters, jSONObject.getInt("mscore_module"),
                    jSONObject.isNull("portal_url") ? null : new URL(jSONObject.getString("portal_url")),
                    RoamingMode.values()[jSONObject.getInt("roaming_mode")], jSONObject.getInt("campaign_id"));
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        } catch (MalformedURLException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        }
        return null;
    }

    @Override // com.v3d.equalcore.StepConfigSerializer
    public String serialize(ScoringStepConfig scoringStepConfig) {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        JSONArray jSONArray2 = new JSONArray();
        try {
            Iterator<Map.Entry<String, String>> it = scoringStepConfig.getParameters().entrySet().iterator();
            while (it.hasNext()) {
                JSONObject jSONObject3 = new JSONObject();
                Map.Entry<String, String> next = it.next();
                jSONObject3.put("parameter", new ParameterSerializer().serialize(new Pair(next.getKey(), next.getValue())));
                jSONArray2.put(jSONObject3);
            }
            for (URL url : scoringStepConfig.getUrls()) {
                jSONArray.put(url.toExternalForm());
            }
            jSONObject.put("step_type", 7);
            jSONObject2.put("user_activity", scoringStepConfig.isMustByPassUserActivity());
            jSONObject2.put("wifi_mode", scoringStepConfig.isWiFiModeEnabled());
            jSONObject2.put("step_triggers", new StepTriggerSerializer().serializeTriggers(scoringStepConfig.getTriggers()));
            jSONObject2.put("step_filters", new NetworkFilterSerializer().serialize(scoringStepConfig.getFilters()));
            jSONObject2.put("gps", new JSONObject(new GpsConfigSerializer().serialize(scoringStepConfig.getGps())));
            jSONObject2.put("roaming_mode", scoringStepConfig.getRoamingMode().ordinal());
            jSONObject2.put("campaign_id", scoringStepConfig.getCampaignId());
            jSONObject2.put("mscore_parameters", jSONArray2);
            jSONObject2.put("mscore_servers", jSONArray);
            jSONObject2.put("mscore_module", scoringStepConfig.getMscoreModule());
            // portal_url is omitted when null; deserialize then reads it back as null.
            if (scoringStepConfig.getPortalUrl() != null) {
                jSONObject2.put("portal_url", scoringStepConfig.getPortalUrl().toExternalForm());
            }
            jSONObject.put("step", jSONObject2);
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        }
        // After a JSON error the output is still returned, possibly partial or an empty object.
        return jSONObject.toString();
    }
}
