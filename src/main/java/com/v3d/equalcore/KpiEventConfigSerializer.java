/*
 * Converts a map from KPI event to EventBinding into a JSON array and back, with
 * TimeBasedMonitoringEventFactory choosing a JsonConverter for each entry. Reading picks the
 * converter from the whole element and parses its "event_configuration"; writing picks it from the
 * binding and nests its output under the same key.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpiEventConfigSerializer {
    public HashMap<EQKpiEvents, EventBinding> fromJson(JSONArray jSONArray) {
        HashMap<EQKpiEvents, EventBinding> hashMap = new HashMap();
        // A null array gives an empty map; each element is parsed on its own, so a JSONException
        // on one is logged and the rest still load.
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    JsonConverter converter = new TimeBasedMonitoringEventFactory().createEventFromJson(jSONObject);
                    // Elements with no matching converter are dropped; a repeated event_id
                    // overwrites the earlier entry.
                    if (converter != null) {
                        hashMap.put(EQKpiEvents.fromInt(jSONObject.getInt("event_id")), converter.fromJson(jSONObject.getJSONObject("event_configuration")));
                    }
                } catch (JSONException e) {
                    EQLog.w("SsmStepEntitySerializer", e.getLocalizedMessage());
                }
            }
        }
        return hashMap;
    }

    public JSONArray toJson(HashMap<EQKpiEvents, EventBinding> hashMap) {
        JSONArray jSONArray = new JSONArray();
        for (Map.Entry entry : hashMap.entrySet()) {
            try {
                JSONObject jSONObject = new JSONObject();
                EQKpiEvents eQKpiEvents = (EQKpiEvents) entry.getKey();
                JsonConverter converter = new TimeBasedMonitoringEventFactory().createEvent((EventBinding) entry.getValue());
                jSONObject.put("event", eQKpiEvents.getServerId());
                // Without a converter only the "event" field is written.
                if (converter != null) {
                    jSONObject.put("event_type", 1);
                    jSONObject.put("event_id", eQKpiEvents.getServerId());
                    jSONObject.put("event_configuration", converter.toJson((EventBinding) entry.getValue()));
                }
                jSONArray.put(jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jSONArray;
    }
}
