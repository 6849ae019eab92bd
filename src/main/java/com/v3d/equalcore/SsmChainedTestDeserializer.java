/*
 * Gson deserializer that turns a chained-test JSON object into an SsmChainedTest. It reads the
 * optional enable flag, then deserializes each scenario under chainedtest through the context. It
 * then fills each scenario's triggers and filters by hand from the nested triggers/trigger and
 * filters/filter keys. Each of these three places accepts either one object or an array, and all
 * are turned into lists.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedTest;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedtestScenario;
import com.v3d.equalcore.internal.configuration.server.model.steps.TestFilter;
import com.v3d.equalcore.internal.configuration.server.model.steps.TestTrigger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserialize the JSON to {@link SsmChainedTest}.
 * Chained tests, filters and triggers may each be a single object or an array.
 */
public class SsmChainedTestDeserializer implements JsonDeserializer<SsmChainedTest> {

    @Override
    public SsmChainedTest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        SsmChainedTest ssmChainedTest = new SsmChainedTest();

        // This is a cast, not getAsJsonObject, so input that is not a JSON object fails with
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;

        ArrayList<SsmChainedtestScenario> ssmChainedtestScenarios = new ArrayList<>();

        // Without an enable key, setEnable is never called, so the flag keeps whatever default
        // SsmChainedTest gives it.
        if (jsonObject.has("enable")) {
            ssmChainedTest.setEnable(jsonObject.get("enable").getAsBoolean());
        }

        if (jsonObject.has("chainedtest")) {
            // Get a single or an array
            JsonElement chainedtest = jsonObject.get("chainedtest");
            // Any other kind of value, such as a primitive or JSON null, matches neither branch
            // and leaves the scenario list empty.
            if (chainedtest instanceof JsonArray) {
                // Deserialize each element and his list of filter and trigger
                JsonArray jsonArray = (JsonArray) chainedtest;
                for (int i = 0; i < jsonArray.size(); i++) {
                    // The context fills the scenario's ordinary fields. Triggers and filters are
                    // then replaced by the lists built from this element's nested keys.
                    SsmChainedtestScenario ssmChainedtestScenario = context.deserialize(jsonArray.get(i), SsmChainedtestScenario.class);
                    // Array elements must be objects; getAsJsonObject throws IllegalStateException
                    // otherwise.
                    JsonObject element = jsonArray.get(i).getAsJsonObject();
                    ssmChainedtestScenario.setTriggers(getTriggers(context, element));
                    ssmChainedtestScenario.setFilters(getFilters(context, element));
                    ssmChainedtestScenarios.add(ssmChainedtestScenario);
                }
            } else if (chainedtest instanceof JsonObject) {
                JsonObject element = (JsonObject) chainedtest;
                SsmChainedtestScenario ssmChainedtestScenario = context.deserialize(element, SsmChainedtestScenario.class);
                ssmChainedtestScenario.setTriggers(getTriggers(context, element));
                ssmChainedtestScenario.setFilters(getFilters(context, element));
                ssmChainedtestScenarios.add(ssmChainedtestScenario);
            }
        }

        // The list is always set, so the result holds a list that is empty when chainedtest is
        // missing or has another shape.
        ssmChainedTest.setSsmChainedtestScenarios(ssmChainedtestScenarios);

        return ssmChainedTest;
    }

    /**
     * @param context     {@link JsonDeserializationContext} The JsonDeserializationContext.
     * @param jsonElement The {@link JsonObject} where find the filters
     * @return List of filters
     */
    public final List<TestFilter> getFilters(JsonDeserializationContext context, JsonObject jsonElement) {
        // For example, {"filters":{"filter":{...}}} gives one TestFilter, an array under filter
        // gives one per element, and no filters key gives an empty list.
        List<TestFilter> testFilters = new ArrayList<>();
        if (jsonElement.has("filters")) {
            // getAsJsonObject throws IllegalStateException when filters is present but not an
            // object. A missing filter key inside gives null, which matches neither branch.
            JsonObject filtersObj = jsonElement.get("filters").getAsJsonObject();
            JsonElement element = filtersObj.get("filter");
            if (element instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) element;
                for (int i = 0; i < jsonArray.size(); i++) {
                    testFilters.add(context.<TestFilter>deserialize(jsonArray.get(i), TestFilter.class));
                }
            } else if (element instanceof JsonObject) {
                testFilters.add(context.<TestFilter>deserialize(element, TestFilter.class));
            }
        }
        return testFilters;
    }

    /**
     * @param context     {@link JsonDeserializationContext} The JsonDeserializationContext.
     * @param jsonElement The {@link JsonObject} where find the triggers
     * @return List of triggers
     */
    public final List<TestTrigger> getTriggers(JsonDeserializationContext context, JsonObject jsonElement) {
        // Mirror of getFilters for the triggers/trigger keys, with the same single-or-array
        // handling and an empty list when triggers is absent.
        List<TestTrigger> testTriggers = new ArrayList<>();
        if (jsonElement.has("triggers")) {
            // As in getFilters, a triggers value that is not an object throws
            // IllegalStateException rather than being skipped.
            JsonObject triggerObj = jsonElement.get("triggers").getAsJsonObject();
            JsonElement element = triggerObj.get("trigger");
            if (element instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) element;
                for (int i = 0; i < jsonArray.size(); i++) {
                    testTriggers.add(context.<TestTrigger>deserialize(jsonArray.get(i), TestTrigger.class));
                }
            } else if (element instanceof JsonObject) {
                testTriggers.add(context.<TestTrigger>deserialize(element, TestTrigger.class));
            }
        }
        return testTriggers;
    }
}
