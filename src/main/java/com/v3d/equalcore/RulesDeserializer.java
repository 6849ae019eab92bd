/*
 * Gson deserializer that accepts the "rule" field as either a single object or an array and always
 * produces Rules holding a list, delegating each element to the context for Rule conversion.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Rule;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Rules;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RulesDeserializer implements JsonDeserializer<Rules> {
    @Override
    public Rules deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context) {
        Rules pojo = new Rules();

        JsonObject object = (JsonObject) json;
        ArrayList<Rule> ruleList = new ArrayList<>();

        // If "rule" is missing, JSON null or a primitive, neither branch matches and the Rules get
        // an empty list; the cast above throws ClassCastException when the whole element is not an
        // object.
        JsonElement rule = object.get("rule");

        if (rule instanceof JsonObject)
        {
            // Single rule
            ruleList.add(context.deserialize(rule, Rule.class));
        }
        else if (rule instanceof JsonArray)
        {
            // Multiple rules
            JsonArray ruleArray = (JsonArray) rule;

            for (int i = 0; i < ruleArray.size(); i++)
            {
                ruleList.add(context.deserialize(ruleArray.get(i), Rule.class));
            }
        }
        pojo.setRule(ruleList);

        return pojo;
    }
}
