/*
 * Converts RangeKpiProvider groups to and from JSON with three parts: an event id, an array of
 * sub-event ids and a "group_list" of labelled integer ranges (KpiRangeEntry). fromJson maps
 * server ids to EQKpiEvents through fromInt, and serializeGroup writes them back through
 * getServerId. parseDetail and serializeDetail handle one range each. JSON errors are logged;
 * reading then yields null, while writing returns the object built up to the error.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitoringEventSessionItem implements JsonConverter {


    @Override
    public RangeKpiProvider fromJson(JSONObject jsonObject) {

        try {
            // An unknown event id makes fromInt return null, so the method returns null without
            // reading the arrays.
            EQKpiEvents eventType = EQKpiEvents.fromInt(jsonObject.getInt("event_id"));
            if (eventType != null) {

                HashSet<EQKpiEvents> subEvents = new HashSet<>();
                ArrayList<KpiRangeEntry> groupList = new ArrayList<>();

                // Both arrays are required: getJSONArray throws when either key is missing, and
                // the whole result becomes null.
                JSONArray subEventRaw = jsonObject.getJSONArray("sub_events");
                JSONArray groupRaw = jsonObject.getJSONArray("group_list");

                if (subEventRaw != null) {
                    for (int i = 0; i < subEventRaw.length(); i++) {

                        // Repeated sub-event ids collapse into a single entry of the set; an
                        // unknown sub-event id is skipped.
                        EQKpiEvents subEvent = EQKpiEvents.fromInt(subEventRaw.getInt(i));
                        if (subEvent != null) {
                            subEvents.add(subEvent);
                        }
                    }
                }

                if (groupRaw != null) {

                    for (int j = 0; j < groupRaw.length(); j++) {

                        // A range that fails to parse is added to the list as a null element.
                        groupList.add(parseDetail(groupRaw.getJSONObject(j)));
                    }
                }

                return new RangeKpiProvider(eventType, subEvents, groupList);
            }
        } catch (JSONException e) {
            EQLog.w("TimeBasedMonitoringEventEntitySerializer", e.getMessage());
        }

        return null;
    }

    /**
     * Needs "detail_values", "detail_id" and "detail_label"; a JSON error in any of them, such as
     * a non-numeric value, returns null for this range.
     */
    public final KpiRangeEntry parseDetail(JSONObject object) {

        JSONArray rawValues;
        try {
            rawValues = object.getJSONArray("detail_values");
            if (rawValues != null) {

                ArrayList<Integer> values = new ArrayList<>();
                for (int i = 0; i < rawValues.length(); i++) {
                    values.add(rawValues.getInt(i));
                }

                return new KpiRangeEntry(object.getInt("detail_id"),
                        object.getString("detail_label"), values);
            }

        } catch (JSONException e) {
            EQLog.w("TimeBasedMonitoringEventEntitySerializer", e.getMessage());
        }

        return null;
    }

    @Override
    public JSONObject toJson(EventBinding object) {
        return serializeGroup((RangeKpiProvider) object);
    }

    public JSONObject serializeGroup(RangeKpiProvider group) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Writes the server id rather than the ordinal, the reverse of EQKpiEvents.fromInt in
            // fromJson.
            jsonObject.put("event_id", group.getEventType().getServerId());

            JSONArray rawSubEvents = new JSONArray();
            // A null sub-event set is written as an empty array, so fromJson still finds the key.
            if (group.getSubEvents() != null) {
                for (EQKpiEvents subEvent : group.getSubEvents()) {

                    rawSubEvents.put(subEvent.getServerId());
                }
            }
            jsonObject.put("sub_events", rawSubEvents);

            JSONArray rawGroupList = new JSONArray();
            // Each range becomes one object, in list order.
            for (KpiRangeEntry detail : (ArrayList<KpiRangeEntry>) group.getRanges()) {

                rawGroupList.put(serializeDetail(detail));
            }

            jsonObject.put("group_list", rawGroupList);
        } catch (JSONException e) {
            EQLog.w("TimeBasedMonitoringEventEntitySerializer", e.getMessage());
        }

        // If a JSON error occurs, the keys written so far are still returned.
        return jsonObject;
    }

    public final JSONObject serializeDetail(KpiRangeEntry detail) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("detail_id", detail.getId());
            jsonObject.put("detail_label", detail.getLabel());
            JSONArray rawValues = new JSONArray();
            for (Integer value : detail.getValues()) {
                rawValues.put(value);
            }

            jsonObject.put("detail_values", rawValues);
        } catch (JSONException e) {
            EQLog.w("TimeBasedMonitoringEventEntitySerializer", e.getMessage());
        }

        return jsonObject;
    }
}
