/*
 * Reads and writes event questionnaire date-time triggers as JSON of the form
 * {"trigger_type":1,"trigger":{"date_time":millis}}. resolveType parses the text and passes the
 * object to fromJson. resolveName casts the acceptor and calls toJsonString. A read failure is
 * logged and gives null. A write failure is logged and leaves a partial object.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer for Event Questionnaire Trigger class
 */
public class EventQuestionnaireDateTimeTriggerSerializer implements TypeResolver {

    /**
     * Constructor
     */
    public EventQuestionnaireDateTimeTriggerSerializer() {
        // Empty constructor
    }

    /**
     * Returns null on invalid JSON or when the trigger cannot be read.
     */
    @Override
    public TimestampItem resolveType(String response) {
        try {
            JSONObject objJson = null;
            // Text that is not valid JSON fails here, before fromJson runs. Missing keys are
            // handled inside fromJson.
            objJson = new JSONObject(response);
            return fromJson(objJson);
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
            return null;
        }
    }

    /**
     * This writes the same JSON as toJsonString, so resolveType can read the result back.
     */
    @Override
    public String resolveName(Acceptor acceptor) {
        // Throws ClassCastException for acceptors other than TimestampItem.
        return toJsonString((TimestampItem) acceptor);
    }

    /**
     * Return a Json Object which represents a {@link TimestampItem} entity
     *
     * @return A Json Object which represents a {@link TimestampItem} entity
     */
    public String toJsonString(TimestampItem trigger) {

        JSONObject jsonEntity = new JSONObject();
        JSONObject jsonTriggerEntity = new JSONObject();
        // Round trip through Calendar gives the same epoch milliseconds as the Date.
        Calendar cal = Calendar.getInstance();
        // Nothing guards a null trigger or a null date, so either one throws NullPointerException
        // here, before any JSON is built.
        cal.setTime(trigger.getDate());

        try {
            // Type 1 tags a date-time trigger; the date is nested under "trigger".
            jsonEntity.put("trigger_type", 1);
            jsonTriggerEntity.put("date_time", cal.getTimeInMillis());
            jsonEntity.put("trigger", jsonTriggerEntity);
        } catch (JSONException e) {
            // On failure the string keeps whatever keys were put before the exception, for example
            // only trigger_type.
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getLocalizedMessage());
        }

        return jsonEntity.toString();
    }

    /**
     * Extract a {@link TimestampItem} entity from a Json Object
     *
     * @param jsonTrigger Json Object containing all informations to define a {@link TimestampItem} entity
     * @return A {@link TimestampItem}
     */
    public TimestampItem fromJson(JSONObject jsonTrigger) {

        TimestampItem trigger = null;

        try {
            // The top-level trigger_type is never read here; only the nested object decides the
            // result.
            JSONObject jsonCondition = jsonTrigger.getJSONObject("trigger");
            // Needs the nested "trigger" object with a millisecond "date_time"; otherwise null is
            // returned.
            trigger = new TimestampItem(new Date(jsonCondition.getLong("date_time")));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
        }

        return trigger;
    }
}
