/*
 * Builds a Rule from a JSON object for Gson, copying an optional id and priority and collecting
 * its rule arguments into a list.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Rule;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.RuleArg;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RuleDeserializer implements JsonDeserializer<Rule> {

    @Override
    public Rule deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){

        Rule rule = new Rule();
        // The element must be a JSON object, or this cast throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;

        // A missing id or priority leaves the Rule's own default; a present but non-numeric value
        // makes getAsInt throw.
        if (jsonObject.has("id")) {
            rule.setId(jsonObject.get("id").getAsInt());
        }

        if (jsonObject.has("priority")) {
            rule.setPriority(jsonObject.get("priority").getAsInt());
        }

        ArrayList<RuleArg> ruleArgs = new ArrayList<>();

        String ruleArg = "rulearg";
        JsonElement jsonElementRuleArg =  jsonObject.get(ruleArg);

        // "rulearg" may be a single object or an array
        if(jsonElementRuleArg instanceof JsonObject){

            // An array's elements, like this single object, go through the context, so an adapter
            // registered for RuleArg applies.
            ruleArgs.add(
                    (RuleArg)context.deserialize(
                            jsonElementRuleArg, RuleArg.class));
        }

        else if (jsonElementRuleArg instanceof JsonArray){

            JsonArray jsonArray = (JsonArray)jsonElementRuleArg;

            for(int i=0; i < jsonArray.size(); i++){
                ruleArgs.add((RuleArg)context.deserialize(jsonArray.get(i),RuleArg.class));
            }
        }

        // A missing, null or primitive rulearg leaves the list empty, so the Rule never gets a
        // null list.
        rule.setRuleArg(ruleArgs);

        return rule;

    }
}
