/*
 * Gson adapter that builds a Transitions holder from the "transition" member. It lets the context
 * parse each Transition, whether the JSON gave an array of them, a single object or nothing.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.Transition;
import com.v3d.equalcore.internal.configuration.server.model.Transitions;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Accepts "transition" either as an array of transitions or as one transition object.
 */
public class TransitionsDeserializer implements JsonDeserializer<Transitions> {

    @Override
    public Transitions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ArrayList<Transition> transitions = new ArrayList<>();
        // A JSON null, a non-object or an object without "transition" falls through and gives an
        // empty Transitions, never null.
        if (json instanceof JsonObject && ((JsonObject) json).has("transition")) {
            JsonElement transition = ((JsonObject) json).get("transition");
            if (transition instanceof JsonArray) {
                // Elements are deserialized in array order, and none is checked first, so the
                // context decides what a non-object element yields.
                for (JsonElement element : (JsonArray) transition) {
                    transitions.add((Transition) context.deserialize(element, Transition.class));
                }
            } else if (transition instanceof JsonObject) {
                // A lone object becomes a one-element list; a string, number or null under
                // "transition" is ignored and leaves the list empty.
                transitions.add((Transition) context.deserialize(transition, Transition.class));
            }
        }
        return new Transitions(transitions);
    }
}
