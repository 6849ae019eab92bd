/*
 * Turns a JSON number into the ClusterStatus constant at that ordinal, and yields null for any
 * element that is not a primitive or whose value is outside the constant range.
 */
package com.v3d.equalcore;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.v3d.equalcore.external.ClusterStatus;

import java.lang.reflect.Type;

public class ClusterStatusDeserializer implements JsonDeserializer<ClusterStatus> {

    @Override
    public ClusterStatus deserialize(JsonElement json, Type typeOfT,
                                     JsonDeserializationContext context) {
        if (json instanceof JsonPrimitive) {
            int value = ((JsonPrimitive) json).getAsInt();
            ClusterStatus[] availableStatus = ClusterStatus.values();

            // With N constants, values 0 to N-1 map directly, while -1 or N give null.
            if (value >= 0 && value < availableStatus.length) {
                return availableStatus[value];
            }
        }

        return null;
    }
}
