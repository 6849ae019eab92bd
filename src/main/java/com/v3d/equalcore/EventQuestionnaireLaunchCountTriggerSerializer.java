/*
 * Writes and reads application launch count triggers as JSON tagged with trigger_type 3, with a
 * nested trigger object holding a package name, a launch count and a history flag. resolveType and
 * resolveName are the generic entry points and delegate to parse and serialize. The key's name, id
 * and enabled flag fill the three fields, and parse reads the same three keys back into the
 * ServiceKey constructor.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts ServiceKey questionnaire triggers to and from JSON. Malformed input is logged and
 * yields null, not an exception.
 */
public class EventQuestionnaireLaunchCountTriggerSerializer implements TypeResolver {
    @Override
    public ServiceKey resolveType(String json) {
        try {
            // Text that is not valid JSON fails here and gives null. Missing keys fail later,
            // inside parse.
            return parse(new JSONObject(json));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
            return null;
        }
    }

    @Override
    public String resolveName(Acceptor acceptor) {
        // The acceptor must be a ServiceKey; any other type throws ClassCastException.
        return serialize((ServiceKey) acceptor);
    }

    public String serialize(ServiceKey service_key) {
        JSONObject object = new JSONObject();
        JSONObject trigger = new JSONObject();
        try {
            // Trigger type 3 is written on every serialization.
            object.put("trigger_type", 3);
            trigger.put("application_package_name", service_key.getName());
            // The key's id is written as the launch count, which parse later reads back with
            // getInt.
            trigger.put("usage_launches", service_key.getId());
            // The key's enabled flag is stored under "use_history", and parse reads it back into
            // the same constructor position.
            trigger.put("use_history", service_key.isEnabled());
            object.put("trigger", trigger);
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getLocalizedMessage());
        }
        return object.toString();
    }

    public ServiceKey parse(JSONObject object) {
        try {
            // The top-level trigger_type is not checked on read; only the nested object is used.
            JSONObject trigger = object.getJSONObject("trigger");
            // Constructor order is name, use_history, launches. A missing key makes the whole
            // parse return null.
            return new ServiceKey(trigger.getString("application_package_name"), trigger.getBoolean("use_history"), trigger.getInt("usage_launches"));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
            return null;
        }
    }
}
