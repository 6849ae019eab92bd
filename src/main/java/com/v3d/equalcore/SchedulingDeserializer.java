/*
 * Gson deserializer for Scheduling. It copies the enabled flag when present and normalizes
 * "period", which may be one object or an array, into a list of Period objects deserialized
 * through the context.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.Period;
import com.v3d.equalcore.internal.configuration.server.model.Scheduling;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SchedulingDeserializer implements JsonDeserializer {
    @Override
    public Scheduling deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Scheduling scheduling = new Scheduling();
        JsonObject jsonObject = (JsonObject) json;
        if (jsonObject.has("enabled")) {
            boolean enabled = jsonObject.get("enabled").getAsBoolean();
            scheduling.setEnabled(enabled);
        }
        // The list is always set on Scheduling. It is empty when the key is missing or holds
        // neither an object nor an array, for example "period": null.
        ArrayList<Period> listPeriod = new ArrayList<>();
        if (jsonObject.has("period")) {
            JsonElement check = jsonObject.get("period");
            // One object yields a one-element list, and an array of two objects yields two periods
            // in array order.
            if (check instanceof JsonObject) {
                Period period =  context.deserialize(check, Period.class);
                listPeriod.add(period);
            } else if (check instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) check;
                for (int i = 0; i < jsonArray.size(); i++) {
                    Period ns = context.deserialize(jsonArray.get(i), Period.class);
                    listPeriod.add(ns);
                }
            }
        }
        scheduling.setPeriod(listPeriod);
        return scheduling;
    }
}
