/*
 * Gson deserializer for the survey section of the server configuration. It accepts the "survey"
 * field either as an array or as a single object, and it turns each entry into a Survey through
 * the Gson context before collecting them into one list on a new Surveys.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.model.survey.Survey;
import com.v3d.equalcore.internal.configuration.server.model.survey.Surveys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SurveysDeserializer implements JsonDeserializer<Surveys> {
    @Override
    public Surveys deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Survey> listSurvey;
        Surveys mSurveys=new Surveys();
        JsonArray survey;
        try {
            JsonObject jObject =(JsonObject)json;
            listSurvey = new ArrayList<>();
            // A missing "survey" key, or one whose value is neither an array nor an object, leaves
            // the list empty.
            if (jObject.has("survey")) {

                JsonElement element = jObject.get("survey");
                if (element instanceof JsonArray) {
                    survey = (JsonArray) element;
                    for (int i = 0; i < survey.size(); i++) {
                        Survey mSurvey  = context.deserialize(survey.get(i), Survey.class);
                        listSurvey.add(mSurvey);
                    }
                }else if (element instanceof JsonObject) {
                    Survey mSurvey  = context.deserialize((JsonObject)element, Survey.class);
                    listSurvey.add(mSurvey);
                }
            }
            mSurveys.setSurvey(listSurvey);
        }
        catch (ClassCastException classEx){
            EQLog.w("survey","survey balise is empty");
        }

        return mSurveys;
    }
}
