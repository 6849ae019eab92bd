/*
 * A Gson deserializer that builds an EventQuestionnaire from a JSON object. Four integer fields
 * are copied only when their keys are present, so absent keys leave the model's own defaults. The
 * "trigger" value may be one object or an array of objects, and each is handed back to the Gson
 * context as an EventQuestionnaireTrigger. The trigger list is set in every case, empty when no
 * usable trigger is found.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaire;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EventQuestionnaireDeserializer implements JsonDeserializer<EventQuestionnaire> {
    @Override
    public EventQuestionnaire deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        EventQuestionnaire eventQuestionnaire = new EventQuestionnaire();
        // Input that is not a JSON object, such as an array or a JSON null, makes this cast throw
        // ClassCastException.
        JsonObject eventQuestionnaireJsonObject = (JsonObject) json;
        if (eventQuestionnaireJsonObject.has("identifier")) {
            // A key that is present but holds JSON null or a non-numeric string makes getAsInt
            // throw instead of being skipped.
            eventQuestionnaire.setIdentifier(eventQuestionnaireJsonObject.get("identifier").getAsInt());
        }

        if (eventQuestionnaireJsonObject.has("survey_id")) {
            eventQuestionnaire.setSurveyId(eventQuestionnaireJsonObject.get("survey_id").getAsInt());
        }

        if (eventQuestionnaireJsonObject.has("redisplay_delay")) {
            eventQuestionnaire.setRedisplayDelay(eventQuestionnaireJsonObject.get("redisplay_delay").getAsInt());
        }

        if (eventQuestionnaireJsonObject.has("validity_duration")) {
            eventQuestionnaire.setValidityDuration(eventQuestionnaireJsonObject.get("validity_duration").getAsInt());
        }

        ArrayList<EventQuestionnaireTrigger> eventQuestionnaireTriggerList = new ArrayList<>();
        JsonElement trigger = eventQuestionnaireJsonObject.get("trigger");
        // A missing key gives null here, and a primitive or a JSON null matches neither branch, so
        // all three leave the list empty. {"trigger":[a,b]} yields two triggers in array order.
        if (trigger instanceof JsonObject) {
            eventQuestionnaireTriggerList.add(context.<EventQuestionnaireTrigger>deserialize(trigger, EventQuestionnaireTrigger.class));
        } else if (trigger instanceof JsonArray) {
            JsonArray triggerArray = (JsonArray) trigger;
            for (int i = 0; i < triggerArray.size(); i++) {
                eventQuestionnaireTriggerList.add(context.<EventQuestionnaireTrigger>deserialize(triggerArray.get(i), EventQuestionnaireTrigger.class));
            }
        }

        eventQuestionnaire.setEventQuestionnaireTriggers(eventQuestionnaireTriggerList);

        return eventQuestionnaire;
    }
}
