/*
 * Builds a field-test model from JSON through Gson. The fieldtest entry may be an array of
 * scenarios or a single scenario object, and the result is stored as a list in either case.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.OcmFieldTest;
import com.v3d.equalcore.internal.configuration.server.model.OcmFieldtestScenario;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OcmFieldTestDeserializer implements JsonDeserializer<OcmFieldTest> {

    @Override
    public OcmFieldTest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        OcmFieldTest ocmFieldTest = new OcmFieldTest();
        // The cast requires the root to be a JSON object; any other element type throws
        // ClassCastException.
        JsonObject rootObject = (JsonObject) json;
        ArrayList<OcmFieldtestScenario> ocmFieldtestScenarioList = new ArrayList<OcmFieldtestScenario>();
        // A missing fieldtest key, or a value that is neither array nor object, leaves the list
        // empty rather than null.
        if(rootObject.has("fieldtest")) {
            JsonElement jsonElement = rootObject.get("fieldtest");
            if (jsonElement instanceof JsonArray) {
                JsonArray jArray = (JsonArray) jsonElement;
                for (int i = 0; i < jArray.size(); i++) {
                    // Each element is passed back to the context, so any adapter registered for
                    // the scenario type takes part.
                    ocmFieldtestScenarioList.add((OcmFieldtestScenario) context.deserialize(jArray.get(i), OcmFieldtestScenario.class));
                }
            } else if (jsonElement instanceof JsonObject) {
                ocmFieldtestScenarioList.add((OcmFieldtestScenario) context.deserialize(jsonElement, OcmFieldtestScenario.class));
            }
        }
        ocmFieldTest.setOcmFieldtestScenario(ocmFieldtestScenarioList);

        return ocmFieldTest;
    }

}
