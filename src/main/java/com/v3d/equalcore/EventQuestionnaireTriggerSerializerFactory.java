/*
 * Chooses the serializer for a questionnaire trigger, either from the trigger_type number in
 * stored JSON or from the runtime class of a trigger object. Both routes end in createForType.
 * Each call returns a new serializer and keeps no state.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the serializer of an event questionnaire trigger: type 1 is a date-time trigger, 2 an
 * application usage duration and 3 an application launch count.
 */
public class EventQuestionnaireTriggerSerializerFactory {

    /**
     * From the "trigger_type" of a stored trigger; null for invalid JSON or an unknown type.
     */
    public TypeResolver deserializeString(String json) {
        try {
            // Only trigger_type is read here, and the chosen serializer parses the rest of the
            // same text later. A missing or non-numeric type is logged and gives null.
            return createForType(new JSONObject(json).getInt("trigger_type"));
        } catch (JSONException e) {
            EQLog.w("EventQuestionnaireTriggerEntitySerializer", e.getMessage());
        }
        return null;
    }

    /**
     * From the class of a trigger; null for a trigger of another kind.
     */
    public TypeResolver createFromTrigger(Acceptor trigger) {
        // A null trigger matches none of the instanceof tests and gives null.
        if (trigger instanceof TimestampItem) {
            return createForType(1);
        } else if (trigger instanceof UsageDurationTrigger) {
            return createForType(2);
        } else if (trigger instanceof ServiceKey) {
            return createForType(3);
        }
        return null;
    }

    public final TypeResolver createForType(int triggerType) {
        switch (triggerType) {
            case 1:
                return new EventQuestionnaireDateTimeTriggerSerializer();
            case 2:
                return new EventQuestionnaireUsageDurationTriggerSerializer();
            case 3:
                return new EventQuestionnaireLaunchCountTriggerSerializer();
            default:
                return null;
        }
    }
}
