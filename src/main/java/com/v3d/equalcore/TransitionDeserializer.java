/*
 * A Gson deserializer that builds a Transition from a JSON object. It reads an optional id and
 * priority, plus filters taken from a "filter" field that may be an array or a single object, each
 * parsed by parseFilter. Non-object input gives a bare Transition on which setTransitionFilters is
 * never called.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.v3d.equalcore.internal.configuration.server.model.Transition;
import com.v3d.equalcore.internal.configuration.server.model.TransitionFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

public class TransitionDeserializer implements JsonDeserializer<Transition> {

    @Override
    public Transition deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Transition t = new Transition();

        if (json instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) json;

            if (jsonObject.has("id")) {
                t.setId(jsonObject.get("id").getAsInt());
            }

            if (jsonObject.has("priority")) {
                t.setPriority(jsonObject.get("priority").getAsInt());
            }

            // For object input the list is always set. It stays empty when "filter" is missing or
            // is neither an array nor an object.
            ArrayList<TransitionFilter> transitionFilters = new ArrayList<>();

            if (jsonObject.has("filter")) {
                JsonElement filter = jsonObject.get("filter");
                if (filter instanceof JsonArray) {
                    JsonArray array = (JsonArray) filter;
                    for (int i = 0; i < array.size(); i++) {
                        // Each array element must be a JSON object; any other element makes the
                        // cast throw ClassCastException.
                        transitionFilters.add(parseFilter((JsonObject) array.get(i)));
                    }
                } else if (filter instanceof JsonObject) {
                    JsonObject object = (JsonObject) filter;
                    transitionFilters.add(parseFilter(object));
                }
            }

            t.setTransitionFilters(transitionFilters);
        }

        return t;
    }

    public final TransitionFilter parseFilter(JsonObject object) {
        TransitionFilter filter = new TransitionFilter();
        if (object.has("operator")) {
            filter.setOperator(object.get("operator").getAsString());
        }
        // "type" is required: get returns null when the field is absent, and calling getAsString
        // on that null then throws.
        filter.setType(object.get("type").getAsString());
        LinkedList<String> values = new LinkedList<>();
        // "value" may be a string array or a single primitive, and both become a list; for
        // example, "value": 5 becomes ["5"]. If "value" is an object or JSON null, an empty list
        // is still set. If "value" is absent, setValue is never called.
        if (object.has("value")) {
            JsonElement v = object.get("value");
            if (v instanceof JsonArray) {
                JsonArray array = (JsonArray) v;
                for (int i = 0; i < array.size(); i++) {
                    JsonElement element = array.get(i);
                    values.add(element.getAsString());
                }
            } else if (v instanceof JsonPrimitive) {
                values.add(((JsonPrimitive) v).getAsString());
            }
            filter.setValue(values);
        }
        if (object.has("reverseFilter")) {
            // The reverse flag is set only when present, so without it the filter keeps its
            // default.
            filter.setReverseFilter(object.get("reverseFilter").getAsBoolean());
        }
        return filter;
    }
}
