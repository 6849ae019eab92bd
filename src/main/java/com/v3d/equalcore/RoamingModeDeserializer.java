/*
 * Gson deserializer that turns a JSON number into a RoamingMode by its position in the enum.
 */
package com.v3d.equalcore;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.v3d.android.library.core.configuration.RoamingMode;

import java.lang.reflect.Type;

public class RoamingModeDeserializer implements JsonDeserializer<RoamingMode>
{
    @Override
    public RoamingMode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {  

        // OFF is the fallback for non-primitive input such as JSON null or an object, and for an
        // index outside the constants: with n constants, 0 to n-1 map directly, while -1 or n give
        // OFF.
        RoamingMode result = RoamingMode.OFF;
        if(json instanceof JsonPrimitive) {
            int id = ((JsonPrimitive) json).getAsInt();
            RoamingMode[] values = RoamingMode.values();
            if(id >= 0 && id < values.length) {
                result = values[id];
            }
        }
        return result;
    }
}
