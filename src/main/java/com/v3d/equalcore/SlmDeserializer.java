/*
 * Gson deserializer that builds an Slm field by field from a JSON object: the optional booleans
 * "enable" and "rawdata", a nested "gps" object handed back to Gson, and the survey tests,
 * gathered into one list.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.SurveyTest;
import com.v3d.equalcore.internal.configuration.server.model.slm.Slm;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads an "slm" section; "surveytest" may be a single object or an array.
 */
public class SlmDeserializer implements JsonDeserializer<Slm> {

    @Override
    public Slm deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Slm slm = new Slm();
        // The section must be a JSON object; any other element fails this cast.
        JsonObject object = (JsonObject) json;

        if (object.has("enable")) {
            slm.setEnable(object.get("enable").getAsBoolean());
        }
        if (object.has("rawdata")) {
            slm.setRawdata(object.get("rawdata").getAsBoolean());
        }
        // instanceof is false for a missing key or JSON null, so gps stays unset instead of the
        // parse failing.
        if (object.get("gps") instanceof JsonObject) {
            slm.setGps((Gps) context.deserialize(object.get("gps"), Gps.class));
        }

        ArrayList<SurveyTest> surveyTests = new ArrayList<>();
        JsonElement surveyTest = object.get("surveytest");
        // A missing or non-object "surveytest" matches neither branch and leaves the list empty,
        // so setSurveyTest always gets a non-null list.
        if (surveyTest instanceof JsonArray) {
            for (JsonElement element : (JsonArray) surveyTest) {
                surveyTests.add((SurveyTest) context.deserialize(element, SurveyTest.class));
            }
        } else if (surveyTest instanceof JsonObject) {
            surveyTests.add((SurveyTest) context.deserialize(surveyTest, SurveyTest.class));
        }
        slm.setSurveyTest(surveyTests);
        return slm;
    }
}
