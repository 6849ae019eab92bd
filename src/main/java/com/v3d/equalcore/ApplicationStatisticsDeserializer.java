/*
 * Turns a JSON object into ApplicationStatisticsParameters through Gson's custom deserializer
 * hook. The three integer settings are copied only when their keys exist, so absent keys leave the
 * object's defaults in place. The regex entry may be a single object or an array, and it is
 * normalized into a list whose elements are each deserialized through the context.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsParameters;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsRegex;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ApplicationStatisticsDeserializer implements JsonDeserializer {
    @Override
    public ApplicationStatisticsParameters deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        ApplicationStatisticsParameters applicationStatisticsParameters = new ApplicationStatisticsParameters();
        // The cast assumes the root element is a JSON object; an array or a primitive raises
        // ClassCastException here.
        JsonObject jsonObject = (JsonObject) json;

        if (jsonObject.has("interval")) {
            // A value that is not a number makes getAsInt throw, which aborts the whole
            // deserialization.
            int interval = jsonObject.get("interval").getAsInt();
            applicationStatisticsParameters.setInterval(interval);
        }
        if (jsonObject.has("technology_detail")) {
            int technologyDetail = jsonObject.get("technology_detail").getAsInt();
            applicationStatisticsParameters.setTechnologyDetail(technologyDetail);
        }
        if (jsonObject.has("monitoring_conditions")) {
            int monitoringConditions = jsonObject.get("monitoring_conditions").getAsInt();
            applicationStatisticsParameters.setMonitoringConditions(monitoringConditions);
        }
        // The list is built even when the key is missing, so the setter always receives a non-null
        // list, empty in that case.
        ArrayList<ApplicationStatisticsRegex> listApplicationStatisticsRegex = new ArrayList<>();
        if (jsonObject.has("application_statistics_regex")) {
            JsonElement check = jsonObject.get("application_statistics_regex");
            // A single object becomes a one-element list, and an array of three objects becomes
            // three elements in array order; any other kind of value, such as JSON null, leaves
            // the list empty.
            if (check instanceof JsonObject) {
                ApplicationStatisticsRegex applicationStatisticsRegex =  context.deserialize(check, ApplicationStatisticsRegex.class);
                listApplicationStatisticsRegex.add(applicationStatisticsRegex);
            } else if (check instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) check;
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Delegating to the context lets whatever adapter Gson has for
                    // ApplicationStatisticsRegex handle each element.
                    ApplicationStatisticsRegex ns = context.deserialize(jsonArray.get(i), ApplicationStatisticsRegex.class);
                    listApplicationStatisticsRegex.add(ns);
                }
            }
        }
        applicationStatisticsParameters.setApplicationStatisticsRegex(listApplicationStatisticsRegex);

        return applicationStatisticsParameters;
    }
}
