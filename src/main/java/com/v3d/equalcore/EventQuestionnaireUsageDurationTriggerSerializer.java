/*
 * Reads and writes application usage duration triggers as JSON with trigger_type 2 and a nested
 * trigger object holding the package name, duration and history flag. The string entry points wrap
 * parse and serialize. Invalid input is logged and gives null, and a write error leaves a partial
 * object.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer of the application usage duration trigger of an event questionnaire (trigger type
 * 2), with the layout of the launch count trigger.
 */
public class EventQuestionnaireUsageDurationTriggerSerializer implements TypeResolver {

    @Override
    public UsageDurationTrigger resolveType(String json) {
        try {
            // Text that is not valid JSON fails here; missing keys fail inside parse.
            return parse(new JSONObject(json));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
            return null;
        }
    }

    @Override
    public String resolveName(Acceptor acceptor) {
        // Any acceptor that is not a UsageDurationTrigger throws ClassCastException.
        return serialize((UsageDurationTrigger) acceptor);
    }

    public String serialize(UsageDurationTrigger trigger) {
        JSONObject object = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            object.put("trigger_type", 2);
            content.put("application_package_name", trigger.getName());
            // The trigger's priority carries the usage duration, and parse reads it back with
            // getInt.
            content.put("usage_duration", trigger.getPriority());
            content.put("use_history", trigger.isEnabled());
            object.put("trigger", content);
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getLocalizedMessage());
        }
        return object.toString();
    }

    /**
     * Returns null when a key is missing.
     */
    public UsageDurationTrigger parse(JSONObject object) {
        try {
            JSONObject content = object.getJSONObject("trigger");
            // The constructor order is package name, history flag, then duration, and trigger_type
            // is not checked.
            return new UsageDurationTrigger(content.getString("application_package_name"), content.getBoolean("use_history"), content.getInt("usage_duration"));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
            return null;
        }
    }
}
