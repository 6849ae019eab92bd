/*
 * Gson deserializer that builds an ApplicationStatisticsServices from a JSON object by reading
 * three nested sections, volume, usage and throughput, with the same rule for each. A section that
 * is present but is not a JSON object, such as an array, a primitive or JSON null, becomes a fresh
 * empty instance. A section that is an object, or that is absent, is handed back to the Gson
 * context to be read as that section's own class.
 */
package com.v3d.equalcore;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsServices;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsThroughput;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsUsage;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsVolume;

import java.lang.reflect.Type;

public class ApplicationStatisticsServicesDeserializer implements JsonDeserializer<ApplicationStatisticsServices> {
    @Override
    public ApplicationStatisticsServices deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ApplicationStatisticsServices applicationStatistics = new ApplicationStatisticsServices();
        
        // Input that is not an object skips every setter, so the returned container keeps its
        // constructor defaults.
        if (json.isJsonObject()) {
			JsonObject jsonObject = json.getAsJsonObject();
			
			// Example: "application_statistics_volume": [] or a value of 5 takes this branch and
			// yields an empty volume instead of failing. A missing key falls to the else branch,
			// where get returns null and Gson maps that to a null section.
			if (jsonObject.has("application_statistics_volume") && !(jsonObject.get("application_statistics_volume") instanceof JsonObject)) {
				applicationStatistics.setApplicationStatisticsVolume(new ApplicationStatisticsVolume());
			} else {
				applicationStatistics.setApplicationStatisticsVolume((ApplicationStatisticsVolume) context.deserialize(jsonObject.get("application_statistics_volume"), ApplicationStatisticsVolume.class));
			}
			
			if (jsonObject.has("application_statistics_usage")  && !(jsonObject.get("application_statistics_usage") instanceof JsonObject)) {
				applicationStatistics.setApplicationStatisticsUsage(new ApplicationStatisticsUsage());
			} else {
				applicationStatistics.setApplicationStatisticsUsage((ApplicationStatisticsUsage) context.deserialize(jsonObject.get("application_statistics_usage"), ApplicationStatisticsUsage.class));
			}
			
			if (jsonObject.has("application_statistics_throughput")  && !(jsonObject.get("application_statistics_throughput") instanceof JsonObject)) {
				applicationStatistics.setApplicationStatisticsThroughput(new ApplicationStatisticsThroughput());
			} else {
				applicationStatistics.setApplicationStatisticsThroughput((ApplicationStatisticsThroughput) context.deserialize(jsonObject.get("application_statistics_throughput"), ApplicationStatisticsThroughput.class));
			}
        }

        return applicationStatistics;
    }
}
