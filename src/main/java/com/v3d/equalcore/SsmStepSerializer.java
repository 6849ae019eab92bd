/*
 * Converts a ShooterUDPStepConfig to and from a JSON string. serialize builds the nested step
 * object, handing triggers, filters, GPS settings and each parameter pair to their own
 * serializers, and deserialize reverses each step, rebuilding URLs and the RoamingMode from its
 * ordinal. Server URLs and the parameter wrapping are handled here. Every other nested part
 * depends on the companion serializers reading back what they wrote.
 */
package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterUDPStepConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes UDP shooter step configs wrapped as {"step_type":14,"step":{...}}, with the
 * layout of ShooterStepSerializer.
 */
public class SsmStepSerializer implements StepConfigSerializer {

    private static final String TAG = "SsmStepEntitySerializer";

    @Override
    public String serialize(StepConfig stepConfig) {
        // Any other StepConfig type throws ClassCastException here, outside the try block.
        ShooterUDPStepConfig udpStep = (ShooterUDPStepConfig) stepConfig;
        JSONObject root = new JSONObject();
        JSONObject step = new JSONObject();
        JSONArray servers = new JSONArray();
        JSONArray parameters = new JSONArray();
        try {
            for (Map.Entry<String, String> entry : udpStep.getParameters().entrySet()) {
                JSONObject parameter = new JSONObject();
                // Each pair is wrapped as an object under "parameter", so deserialize can unwrap
                // it with getJSONObject("parameter").
                parameter.put("parameter", new ParameterSerializer().serialize(new Pair<>(entry.getKey(), entry.getValue())));
                parameters.put(parameter);
            }
            for (URL url : udpStep.getUrls()) {
                // toExternalForm gives the string form that new URL() parses back in deserialize.
                servers.put(url.toExternalForm());
            }
            root.put("step_type", 14);
            step.put("user_activity", udpStep.isMustByPassUserActivity());
            step.put("wifi_mode", udpStep.isWiFiModeEnabled());
            step.put("step_triggers", new StepTriggerSerializer().serializeTriggers(udpStep.getTriggers()));
            step.put("step_filters", new NetworkFilterSerializer().serialize(udpStep.getFilters()));
            // The GPS output is wrapped in a new JSONObject so it nests as an object, matching the
            // getJSONObject("gps") read in deserialize.
            step.put("gps", new JSONObject(new GpsConfigSerializer().serialize(udpStep.getGps())));
            // The enum is stored by its ordinal, and deserialize indexes RoamingMode.values() with
            // it. Reordering the enum therefore changes how saved configs read back, and an
            // ordinal out of range makes deserialize return null.
            step.put("roaming_mode", udpStep.getRoamingMode().ordinal());
            step.put("campaign_id", udpStep.getCampaignId());
            step.put("mscore_parameters", parameters);
            step.put("mscore_servers", servers);
            // Optional keys are left out when their value is null, and deserialize restores null
            // through has().
            if (udpStep.getMscoreModule() != null) {
                step.put("mscore_module", udpStep.getMscoreModule().intValue());
            }
            if (udpStep.getPortalUrl() != null) {
                step.put("portal_url", udpStep.getPortalUrl().toExternalForm());
            }
            root.put("step", step);
        } catch (JSONException e) {
            // The first failing put stops the build. Whatever was added so far is still returned,
            // so a failure before root.put("step") yields JSON without a step key.
            EQLog.w(TAG, e.getMessage());
        }
        return root.toString();
    }

    /**
     * Returns null when the JSON is malformed, a required key is missing or the portal URL is
     * invalid; an invalid server URL is skipped.
     */
    @Override
    public ShooterUDPStepConfig deserialize(String config) {
        try {
            // step_type is not checked here; only the nested step object is read.
            JSONObject step = new JSONObject(config).getJSONObject("step");
            List<URL> servers = new ArrayList<>();
            JSONArray serverArray = step.getJSONArray("mscore_servers");
            for (int i = 0; i < serverArray.length(); i++) {
                try {
                    servers.add(new URL(serverArray.getString(i)));
                } catch (MalformedURLException e) {
                    EQLog.w(TAG, e.getLocalizedMessage());
                }
            }
            HashMap<String, String> parameters = new HashMap<>();
            JSONArray parameterArray = step.getJSONArray("mscore_parameters");
            for (int i = 0; i < parameterArray.length(); i++) {
                Pair<String, String> parameter = new ParameterSerializer().deserialize(parameterArray.getJSONObject(i).getJSONObject("parameter"));
                // A null pair from ParameterSerializer is skipped, and a repeated key keeps its
                // last value.
                if (parameter != null) {
                    parameters.put(parameter.first, parameter.second);
                }
            }
            // getBoolean, getInt and getJSONArray throw JSONException for a missing key, which
            // lands in the catch below and gives null.
            return new ShooterUDPStepConfig(step.getBoolean("user_activity"), step.getBoolean("wifi_mode"),
                    new StepTriggerSerializer().deserializeTriggers(step.getJSONArray("step_triggers")),
                    new NetworkFilterSerializer().deserialize(step.getJSONArray("step_filters")),
                    new GpsConfigSerializer().fromJsonObject(step.getJSONObject("gps")),
                    servers, parameters,
                    step.has("mscore_module") ? Integer.valueOf(step.getInt("mscore_module")) : null,
                    step.has("portal_url") ? new URL(step.getString("portal_url")) : null,
                    RoamingMode.values()[step.getInt("roaming_mode")], step.getInt("campaign_id"));
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            EQLog.w(TAG, e.getMessage());
        } catch (MalformedURLException e) {
            EQLog.w(TAG, e.getMessage());
        }
        // Reached only after one of the exceptions above has been logged.
        return null;
    }
}
