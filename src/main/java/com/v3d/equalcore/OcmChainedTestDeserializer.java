/*
 * Gson deserializer that builds an OcmChainedTest from a JSON object. It copies the optional
 * enabled flag and gathers the chained-test scenarios into a list. Each scenario is handed back to
 * the Gson context for its own deserialization.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.OcmChainedTest;
import com.v3d.equalcore.internal.configuration.server.model.OcmChainedtestScenario;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Accepts "chainedtest" either as an array of scenarios or as one scenario object.
 */
public class OcmChainedTestDeserializer implements JsonDeserializer<OcmChainedTest> {

    @Override
    public OcmChainedTest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        OcmChainedTest ocmChainedTest = new OcmChainedTest();
        // The cast throws ClassCastException if the element is not a JSON object, for example a
        // JSON null or an array.
        JsonObject rootObject = (JsonObject) json;
        // When the key is absent, enabled keeps the default of the new OcmChainedTest.
        if (rootObject.has("enabled")) {
            ocmChainedTest.setEnabled(rootObject.get("enabled").getAsBoolean());
        }
        ArrayList<OcmChainedtestScenario> scenarios = new ArrayList<>();
        if (rootObject.has("chainedtest")) {
            JsonElement jsonElement = rootObject.get("chainedtest");
            // An array gives one scenario per element, in order.
            if (jsonElement instanceof JsonArray) {
                for (JsonElement element : (JsonArray) jsonElement) {
                    scenarios.add((OcmChainedtestScenario) context.deserialize(element, OcmChainedtestScenario.class));
                }
            } else if (jsonElement instanceof JsonObject) {
                // A single object is wrapped as a one-element list, so consumers always see a
                // list.
                scenarios.add((OcmChainedtestScenario) context.deserialize(jsonElement, OcmChainedtestScenario.class));
            }
        }
        // The list is always set. It is empty when "chainedtest" is absent or is neither an array
        // nor an object.
        ocmChainedTest.setOcmChainedtestScenario(scenarios);
        return ocmChainedTest;
    }
}
