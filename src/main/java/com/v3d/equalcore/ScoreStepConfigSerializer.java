/*
 * Converts TestParameters to and from a JSON object with the keys test_url, scenario_server,
 * parameters, module, portal_url and service. Server candidates are stored as URL strings,
 * parameters as objects each holding one "parameter" entry built by ParameterSerializer, and the
 * service as its EQService ordinal. deserialize reads the same keys back, so the key names in both
 * methods must stay in step.
 */
package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreStepConfigSerializer {
    /**
     * Returns null when the JSON is invalid, a required key is missing, or "portal_url" is not a
     * valid URL (a missing one reads as null); bad entries inside the lists are only logged and
     * skipped.
     */
    public TestParameters deserialize(String str) {
        try {
            JSONObject json = new JSONObject(str);
            ArrayList servers = new ArrayList();
            JSONArray serverArray = json.getJSONArray("scenario_server");
            for (int i = 0; i < serverArray.length(); i++) {
                try {
                    // Each entry must be a string that parses as a URL; a bad one is logged and
                    // skipped, so the list can be shorter than the array.
                    servers.add(new URL(serverArray.getString(i)));
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                } catch (MalformedURLException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
            HashMap parameters = new HashMap();
            JSONArray parameterArray = json.getJSONArray("parameters");
            for (int i = 0; i < parameterArray.length(); i++) {
                try {
                    Pair<String, String> parameter = new ParameterSerializer().deserialize(parameterArray.getJSONObject(i).getJSONObject("parameter"));
                    if (parameter != null) {
                        // Null pairs are dropped, and a repeated key keeps the value of its last
                        // occurrence in the array.
                        parameters.put(parameter.first, parameter.second);
                    }
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
            // service is required: when absent or not readable as an int, getInt throws
            // JSONException and the whole call returns null.
            int serviceIndex = json.getInt("service");
            // A missing test_url becomes an empty string and a missing module 0; an index not
            // below EQService.values().length gives a null service, e.g. with four constants an
            // index of 4 or more.
            return new TestParameters(json.optString("test_url"), json.isNull("portal_url") ? null : new URL(json.getString("portal_url")), servers, json.optInt("module", 0), EQService.values().length > serviceIndex ? EQService.values()[serviceIndex] : null, parameters);
        } catch (JSONException e) {
            EQLog.w("MScoreStepConfigSerializer", e.getMessage());
            return null;
        } catch (MalformedURLException e) {
            EQLog.w("MScoreStepConfigSerializer", e.getMessage());
            return null;
        }
    }

    public String serialize(TestParameters serverConfig) {
        JSONObject json = new JSONObject();
        JSONArray serverArray = new JSONArray();
        JSONArray parameterArray = new JSONArray();
        try {
            // The cast treats the parameters as a String-to-String map; each entry becomes one
            // {"parameter": ...} object.
            for (Map.Entry<String, String> entry : ((Map<String, String>) serverConfig.getParameters()).entrySet()) {
                JSONObject parameterJson = new JSONObject();
                parameterJson.put("parameter", new ParameterSerializer().serialize(new Pair<>(entry.getKey(), entry.getValue())));
                parameterArray.put(parameterJson);
            }
            Iterator<URL> iterator = serverConfig.getCandidates().iterator();
            while (iterator.hasNext()) {
                serverArray.put(iterator.next().toExternalForm());
            }
            json.put("test_url", serverConfig.getName());
            json.put("scenario_server", serverArray);
            json.put("parameters", parameterArray);
            // Getter names differ from the keys: test_url comes from getName and module from
            // getSessionId, matching the first and fourth constructor arguments in deserialize.
            json.put("module", serverConfig.getSessionId());
            // When the URL is null, "portal_url" is omitted; deserialize then reads it back as null.
            if (serverConfig.getUrl() != null) {
                json.put("portal_url", serverConfig.getUrl().toExternalForm());
            }
            if (serverConfig.getService() != null) {
                // The ordinal ties stored JSON to the current order of EQService constants;
                // reordering them changes which service an old value reads back as.
                json.put("service", serverConfig.getService().ordinal());
            }
        } catch (JSONException e) {
            // After a JSONException the object built so far is still returned as text, possibly
            // without the later keys.
            EQLog.w("MScoreStepConfigSerializer", e.getMessage());
        }
        return json.toString();
    }
}
