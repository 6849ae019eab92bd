/*
 * Converts a scoring step configuration to and from JSON whose root holds step_type and a step
 * object. serialize writes every field and hands triggers, filters, GPS settings and each
 * parameter pair to their own serializers. deserialize reads them back in the order the
 * ScoringStepConfig constructor expects. Bad entries inside the server and parameter arrays are
 * logged and skipped. A missing required key, a malformed portal URL or an out-of-range roaming
 * ordinal makes deserialize log and return null.
 */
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

public class ScoringStepSerializer implements StepConfigSerializer<ScoringStepConfig> {
    private static final String LOG_TAG = "SsmStepEntitySerializer";

    @Override // com.v3d.equalcore.StepConfigSerializer
    @androidx.annotation.Nullable
    public ScoringStepConfig deserialize(String str) {
        try {
            JSONObject step = new JSONObject(str).getJSONObject("step");
            List<URL> urls = new ArrayList<>();
            // getJSONArray throws when mscore_servers is absent, ending the whole parse with null;
            // only individual bad entries are tolerated.
            JSONArray serverArray = step.getJSONArray("mscore_servers");
            for (int i = 0; i < serverArray.length(); i++) {
                // A non-string or malformed URL entry is dropped, so the list can be shorter than
                // the array.
                try {
                    urls.add(new URL(serverArray.getString(i)));
                } catch (JSONException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                } catch (MalformedURLException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                }
            }
            HashMap<String, String> parameters = new HashMap<>();
            JSONArray parameterArray = step.getJSONArray("mscore_parameters");
            for (int i = 0; i < parameterArray.length(); i++) {
                try {
                    JSONObject parameterEntry = parameterArray.getJSONObject(i);
                    // Each entry must wrap its pair under a parameter key; a null pair is skipped,
                    // and a repeated key keeps the later value.
                    Pair pair = new ParameterSerializer().deserialize(parameterEntry.getJSONObject("parameter"));
                    if (pair != null) {
                        parameters.put((String) pair.first, (String) pair.second);
                    }
                } catch (JSONException e) {
                    EQLog.w(LOG_TAG, e.getLocalizedMessage());
                }
            }
            // roaming_mode is stored as an enum ordinal, so reordering RoamingMode changes
            // meaning. An out-of-range value makes deserialize return null.
            return new ScoringStepConfig(step.getBoolean("user_activity"), step.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(step.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(step.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(step.getJSONObject("gps")),
                    urls, parameters, step.getInt("mscore_module"),
                    step.isNull("portal_url") ? null : new URL(step.getString("portal_url")),
                    RoamingMode.values()[step.getInt("roaming_mode")], step.getInt("campaign_id"));
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        } catch (MalformedURLException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        }
        // Reached only after one of the catches above, so callers must handle a null config rather
        // than a partial one.
        return null;
    }

    @Override // com.v3d.equalcore.StepConfigSerializer
    public String serialize(ScoringStepConfig scoringStepConfig) {
        JSONObject root = new JSONObject();
        JSONObject step = new JSONObject();
        JSONArray serverArray = new JSONArray();
        JSONArray parameterArray = new JSONArray();
        try {
            // Each map entry becomes an object holding a single parameter key, matching what
            // deserialize reads back with getJSONObject.
            Iterator<Map.Entry<String, String>> it = scoringStepConfig.getParameters().entrySet().iterator();
            while (it.hasNext()) {
                JSONObject parameterEntry = new JSONObject();
                Map.Entry<String, String> next = it.next();
                parameterEntry.put("parameter", new ParameterSerializer().serialize(new Pair(next.getKey(), next.getValue())));
                parameterArray.put(parameterEntry);
            }
            for (URL url : scoringStepConfig.getUrls()) {
                serverArray.put(url.toExternalForm());
            }
            // step_type sits on the root beside step; deserialize does not read it.
            root.put("step_type", 7);
            step.put("user_activity", scoringStepConfig.isMustByPassUserActivity());
            step.put("wifi_mode", scoringStepConfig.isWiFiModeEnabled());
            step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(scoringStepConfig.getTriggers()));
            step.put("step_filters", new NetworkFilterSerializer().serialize(scoringStepConfig.getFilters()));
            // The GPS serializer returns a string, which is parsed into a JSONObject so it nests
            // as an object rather than as a quoted string.
            step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(scoringStepConfig.getGps())));
            step.put("roaming_mode", scoringStepConfig.getRoamingMode().ordinal());
            step.put("campaign_id", scoringStepConfig.getCampaignId());
            step.put("mscore_parameters", parameterArray);
            step.put("mscore_servers", serverArray);
            step.put("mscore_module", scoringStepConfig.getMscoreModule());
            // portal_url is omitted when null; deserialize then reads it back as null.
            if (scoringStepConfig.getPortalUrl() != null) {
                step.put("portal_url", scoringStepConfig.getPortalUrl().toExternalForm());
            }
            // step is attached last, so a JSONException in any earlier put leaves root without
            // step, and that partial JSON is still returned after logging.
            root.put("step", step);
        } catch (JSONException e) {
            EQLog.w(LOG_TAG, e.getMessage());
        }
        return root.toString();
    }
}
