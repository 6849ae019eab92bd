/*
 * Gson deserializer that builds ApplicationParams from a JSON object. refreshidle and refreshfull
 * are copied only when present. monitoredapplication is accepted either as a single object or as
 * an array, and each element is handed back to the Gson context as a MonitoredApplication. The
 * resulting list is always set on the result, and it is empty when the key is absent or holds
 * another JSON kind.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage.ApplicationParams;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage.MonitoredApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApplicationParamsDeserializer implements JsonDeserializer<ApplicationParams> {

    @Override
    public ApplicationParams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ApplicationParams applicationParams = new ApplicationParams();
        // The cast assumes the element is a JSON object; any other JSON kind throws
        // ClassCastException here.
        JsonObject jsonObject = (JsonObject) json;

        if (jsonObject.has("refreshidle")) {
            applicationParams.setRefreshidle(jsonObject.get("refreshidle").getAsInt());
        }

        if (jsonObject.has("refreshfull")) {
            applicationParams.setRefreshfull(jsonObject.get("refreshfull").getAsInt());
        }

        ArrayList<MonitoredApplication> monitoredApps = new ArrayList<MonitoredApplication>();
        JsonElement monitoredapplication = jsonObject.get("monitoredapplication");
        // A lone object becomes a one-element list, so {"monitoredapplication":{...}} gives size
        // 1, while an array of three gives three entries in order. JSON null or a primitive leaves
        // the list empty.
        if (monitoredapplication instanceof JsonObject) {
            monitoredApps.add(context.<MonitoredApplication>deserialize(monitoredapplication, MonitoredApplication.class));
        } else if (monitoredapplication instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) monitoredapplication;
            for (int i = 0; i < jsonArray.size(); i++) {
                monitoredApps.add(context.<MonitoredApplication>deserialize(jsonArray.get(i), MonitoredApplication.class));
            }
        }

        applicationParams.setMonitoredApplication(monitoredApps);

        return applicationParams;
    }

}
