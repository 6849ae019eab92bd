/*
 * Converts a KpiEventEntity to and from a JSON object holding an event_id and a sub_events array
 * of ids. fromJson returns null when the event id is unknown or the JSON is malformed. toJson
 * returns the object built so far if a put throws JSONException.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json serializer, used to read/write {@link KpiEventEntity} from/to Json object
 * @see com.v3d.equalcore.JsonConverter
 */
public class TimeBasedMonitoringEventSerializer implements JsonConverter {

    // Used for LOGS
    private static final String TAG = "TimeBasedMonitoringEventEntitySerializer";

    /**
     * Construct event from JSONObject
     */
    @Override
    public KpiEventEntity fromJson(JSONObject object) {

        try {
            // getInt throws JSONException when event_id is missing or not numeric, which ends in
            // the catch and a null result.
            EQKpiEvents event = EQKpiEvents.fromInt(object.getInt("event_id"));
            if (event != null) {
                JSONArray jsonArray = object.getJSONArray("sub_events");
                // getJSONArray throws instead of returning null when sub_events is missing, so
                // that case also leads to null.
                if (jsonArray != null) {
                    HashSet<EQKpiEvents> subEvents = new HashSet<EQKpiEvents>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // An unknown sub-event id is skipped.
                        EQKpiEvents subEvent = EQKpiEvents.fromInt(jsonArray.getInt(i));
                        if (subEvent != null) {
                            subEvents.add(subEvent);
                        }
                    }
                    // Duplicate sub-event ids collapse into a single set entry.
                    return new KpiEventEntity(event, subEvents);
                }
            }

        } catch (JSONException e) {
            EQLog.w(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Define the JSON Object from Entity
     * @param eventEntity Entity
     * @return JSONObject
     */
    public JSONObject toJson(KpiEventEntity eventEntity){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("event_id", eventEntity.getEvent().getServerId());

            JSONArray jsonArray = new JSONArray();
            // Null sub-events are written as an empty array, so fromJson reads them back as an
            // empty set.
            if (eventEntity.getSubEvents() != null) {
                // Requires getSubEvents to return a HashSet; the cast throws ClassCastException
                // for any other collection type.
                for (EQKpiEvents subEvent : (HashSet<EQKpiEvents>) eventEntity.getSubEvents()) {
                    jsonArray.put(subEvent.getServerId());
                }
            }

            jsonObject.put("sub_events", jsonArray);

        } catch (JSONException e) {
            EQLog.w(TAG, e.getMessage());
        }

        return jsonObject;
    }

    @Override
    public JSONObject toJson(EventBinding d) {
        // Requires d to be a KpiEventEntity, or the cast throws ClassCastException.
        return toJson((KpiEventEntity)d);
    }
}
