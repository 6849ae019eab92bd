/*
 * Gson deserializer that builds an EventQuestionnaireTrigger by hand. It copies the optional
 * "type" string and turns "trigger_parameter" into a list of parameters. Each parameter is decoded
 * through the Gson context, so any adapters registered for the parameter class still apply.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTriggerParameter;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** Deserializer for {@link com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger}.
 * Accepts "trigger_parameter" as a single object or as an array.
 */
public class EventQuestionnaireTriggerDeserializer implements JsonDeserializer<EventQuestionnaireTrigger> {

    @Override
    public EventQuestionnaireTrigger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        EventQuestionnaireTrigger questionnaireTrigger = new EventQuestionnaireTrigger();
        // The input must be a JSON object; any other element makes this cast throw
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        if(jsonObject.has("type")) {
            questionnaireTrigger.setType(jsonObject.get("type").getAsString());
        }
        ArrayList<EventQuestionnaireTriggerParameter>   eventQuestionnaireTriggerParameters = new ArrayList<>();
        // A missing key, a JSON null or a primitive matches neither branch below and leaves the
        // list empty, so the trigger gets an empty list rather than null.
        JsonElement elem =  jsonObject.get("trigger_parameter");
        if(elem instanceof JsonObject) {
            eventQuestionnaireTriggerParameters.add(context.deserialize(elem, EventQuestionnaireTriggerParameter.class));
        }
        else if(elem instanceof JsonArray) {
            JsonArray array = (JsonArray) elem;
            // Elements are added in array order, so the list keeps the order of the JSON.
            for(int i =0 ; i<array.size(); i++) {
                eventQuestionnaireTriggerParameters.add(context.deserialize(array.get(i), EventQuestionnaireTriggerParameter.class));
            }
        }
        questionnaireTrigger.setEventQuestionnaireTriggerParameters(eventQuestionnaireTriggerParameters);
        return questionnaireTrigger;
    }
}
