/*
 * A Gson deserializer that builds a Survey from a JSON object by hand. id, label and
 * firstquestionid are copied only when present. "question" may hold an array or a single object,
 * and each element becomes a Question through deserializeQuestion. Answers inside a question
 * follow the same array-or-object rule, but each one is handed back to the Gson context to build
 * an Answer.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.v3d.equalcore.internal.configuration.server.model.survey.Answer;
import com.v3d.equalcore.internal.configuration.server.model.survey.Question;
import com.v3d.equalcore.internal.configuration.server.model.survey.Survey;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SurveyDeserializer implements JsonDeserializer<Survey> {
    @Override
    public Survey deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Survey value = new Survey();
        // The cast throws ClassCastException when the root is not a JSON object, for example an
        // array or a JSON null.
        JsonObject val = (JsonObject) json;
        if(val.has("id"))
            value.setId(val.get("id").getAsInt());
        if(val.has("label"))
            value.setLabel(val.get("label").getAsString());
        if(val.has("firstquestionid"))
            value.setFirstquestionid(val.get("firstquestionid").getAsInt());

        // The list is set even when "question" is missing or holds a primitive, so the survey
        // always gets a non-null list that may be empty.
        ArrayList<Question> list = new ArrayList<Question>();
        if(val.has("question")) {
            JsonElement jsonElement = val.get("question");
            if (jsonElement instanceof JsonArray) {
                JsonArray array = jsonElement.getAsJsonArray();
                // Each element is cast to JsonObject, so an array that holds a number or string
                // fails with ClassCastException.
                for(int i = 0; i < array.size();i++)
                    list.add(deserializeQuestion((JsonObject) array.get(i), context));
            } else if (jsonElement instanceof JsonObject) {
                list.add(deserializeQuestion((JsonObject) jsonElement, context));
            }
        }

        value.setQuestion(list);


        return value;
    }

    public final Question deserializeQuestion(JsonObject array, JsonDeserializationContext context) {
        Question value = new Question();
        // Unlike the survey fields, id and label are required here; a missing key makes get return
        // null, and the call on it throws NullPointerException.
        value.setId(array.get("id").getAsInt());
        value.setLabel(array.get("label").getAsString());
        ArrayList<Answer> list = new ArrayList<Answer>();
        if(array.has("answer")) {

            JsonElement jsonElement = array.get("answer");
            if (jsonElement instanceof JsonArray) {
                JsonArray answerArray = jsonElement.getAsJsonArray();
                for (int i = 0; i < answerArray.size(); i++)
                    list.add((Answer) context.deserialize(answerArray.get(i), Answer.class));
            } else if (jsonElement instanceof JsonObject) {
                list.add((Answer)context.deserialize(jsonElement, Answer.class));
            }
            // Called only inside the has check, so a question without "answer" keeps whatever
            // answer value Question starts with instead of an empty list.
            value.setAnswer(list);
        }
        return value;
    }
}
