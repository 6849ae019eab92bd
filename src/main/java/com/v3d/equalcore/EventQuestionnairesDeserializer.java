/*
 * Gson deserializer that builds an EventQuestionnaires object from one JSON object. It copies the
 * optional "gps" and "maximum_survey" members and turns "event_questionnaire" into a list, whether
 * that member is a single object or an array. Nested values are handed to the Gson context, so the
 * adapters registered there for Gps and EventQuestionnaire decide how those parts are read.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaire;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaires;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventQuestionnairesDeserializer implements JsonDeserializer<EventQuestionnaires>
{

    @Override
    public EventQuestionnaires deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        EventQuestionnaires surveys       = new EventQuestionnaires();
        // The cast assumes the root element is a JSON object; any other element type throws
        // ClassCastException here.
        JsonObject    jsonObject     = (JsonObject) json;

        if (jsonObject.has("gps"))
        {
            surveys.setGps(context.<Gps>deserialize(jsonObject.get("gps"), Gps.class));
        }

        // Each optional setter is called only when its key is present, so an absent key leaves
        // that property as EventQuestionnaires was constructed.
        if (jsonObject.has("maximum_survey"))
        {
            surveys.setMaximumSurvey(jsonObject.get("maximum_survey").getAsInt());
        }

        // The list is set even when "event_questionnaire" is missing or is neither object nor
        // array, so the result then carries an empty list. A single object gives a one-element
        // list, and an array of three gives three entries in array order.
        ArrayList<EventQuestionnaire> surveyList =  new ArrayList<>();
        JsonElement element = jsonObject.get("event_questionnaire");
        if (element instanceof JsonObject )
        {
            EventQuestionnaire currentSurvey = context.deserialize(element, EventQuestionnaire.class);
            surveyList.add(currentSurvey);
        }
        else if(element instanceof JsonArray )
        {
            JsonArray surveyArray = (JsonArray) element;
            for ( int i = 0 ; i<surveyArray.size() ; i++)
            {
                element = surveyArray.get(i);
                EventQuestionnaire currentSurvey = context.deserialize(element, EventQuestionnaire.class);
                surveyList.add(currentSurvey);
            }
        }

        surveys.setEventQuestionnaires(surveyList);

        return surveys;
    }
}
