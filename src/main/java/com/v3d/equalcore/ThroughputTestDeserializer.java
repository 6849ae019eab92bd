/*
 * Gson deserializer that turns a throughput test object into a Throughputtest: it gathers its URL
 * entries into one list, each parsed by Gson through the context, and reads the user activity
 * flag.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtesturl;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Accepts "throughputtesturl" as either a single object or an array; both forms end up as a list.
 */
public class ThroughputTestDeserializer implements JsonDeserializer<Throughputtest> {

    @Override
    public Throughputtest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Throughputtest throughputtest = new Throughputtest();
        ArrayList<Throughputtesturl> data = new ArrayList<>();

        JsonObject element = (JsonObject) json;
        // get returns null for an absent key, and null matches neither branch below, so the list
        // stays empty.
        JsonElement urls = element.get("throughputtesturl");

        if (urls instanceof JsonObject) {
            data.add((Throughputtesturl) context.deserialize(urls, Throughputtesturl.class));
        } else if (urls instanceof JsonArray) {
            for (JsonElement url : (JsonArray) urls) {
                data.add((Throughputtesturl) context.deserialize(url, Throughputtesturl.class));
            }
        }

        throughputtest.setThroughputtesturl(data);
        // The && short-circuits, so a missing "useractivity" gives false without calling
        // getAsBoolean.
        throughputtest.setUseractivity(element.has("useractivity") && element.get("useractivity").getAsBoolean());
        return throughputtest;
    }
}
