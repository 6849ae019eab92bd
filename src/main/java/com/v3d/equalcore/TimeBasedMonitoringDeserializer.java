/*
 * Turns JSON into a TimeBasedMonitoring whose service list is always set, accepting the service
 * field either as an array or as a single object. Each service element is handed back to Gson's
 * context for deserialization as Service.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.tbm.Service;
import com.v3d.equalcore.internal.configuration.server.model.tbm.TimeBasedMonitoring;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimeBasedMonitoringDeserializer implements JsonDeserializer<TimeBasedMonitoring> {

    @Override
    public TimeBasedMonitoring deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        TimeBasedMonitoring timeBasedMonitoring = new TimeBasedMonitoring();

        // The input must be a JSON object; any other element type fails this cast with a
        // ClassCastException.
        JsonObject jsonObject = (JsonObject)json;
        // Get service if present
        ArrayList<Service> services = new ArrayList<>();
        if (jsonObject.has("service")) {
            JsonElement serviceJson = jsonObject.get("service");

            if (serviceJson instanceof JsonArray) {
                // Handle multiple services
                JsonArray serviceArray = (JsonArray) serviceJson;
                for (int i = 0; i < serviceArray.size(); i++) {
                    Service service = context.deserialize(serviceArray.get(i), Service.class);
                    services.add(service);
                }
            } else if (serviceJson instanceof JsonObject) {
                // Handle single service
                Service service = context.deserialize(serviceJson, Service.class);
                services.add(service);
            }
        }

        // When the field is missing, null or a primitive, the list stays empty rather than null; a
        // single object yields a list of one.
        timeBasedMonitoring.setService(services);

        return timeBasedMonitoring;
    }
}
