/*
 * Gson deserializer that turns a configuration object's "step" member into a Steps holder carrying
 * a list of typed Step subclasses. deserialize accepts both the single-object and the array form
 * and hands each object to deserializeStep. That method relies on deserializeStepByType, which
 * picks a concrete class from the object's "steptype" string and lets the Gson context fill it.
 * STEP_TYPES and getStepTypeMapping list the same thirteen type names the switch handles, each
 * mapped to the element name "step".
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.internal.configuration.server.model.Steps;
import com.v3d.equalcore.internal.configuration.server.model.steps.Coveragetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Mmstest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Mscoretest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Pause;
import com.v3d.equalcore.internal.configuration.server.model.steps.Pingtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ScoringTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.ShooterUdpTest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Smstest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Step;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Videotest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Voicetest;
import com.v3d.equalcore.internal.configuration.server.model.steps.Webtest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class StepsDeserializer implements JsonDeserializer {

    /**
     * Must match the cases in deserializeStepByType: a name present only here is mapped by
     * getStepTypeMapping but deserializes to null.
     */
    public static final String[] STEP_TYPES = {"coveragetest", "throughputtest", "ftptest", "mmstest", "shooterstep", "udpstep", "scoringstep", "pingtest", "smstest", "videotest", "voicetest", "webtest", "pause"};

    @Override
    public Steps deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Steps steps = new Steps();
        ArrayList<Step> stepList = new ArrayList<>();
        JsonElement stepElement = ((JsonObject) jsonElement).get("step");
        // "step" holds either a single step object or an array of them
        if (stepElement instanceof JsonObject) {
            stepList.add(deserializeStep(jsonDeserializationContext, (JsonObject) stepElement));
        } else {
            // Anything other than an object is treated as an array. A missing "step" member gives
            // null and fails with NullPointerException at size(), and a primitive or JSON null
            // fails the cast.
            JsonArray jsonArray = (JsonArray) stepElement;
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each entry must be an object; steps keep their array order.
                stepList.add(deserializeStep(jsonDeserializationContext, (JsonObject) jsonArray.get(i)));
            }
        }
        // Entries with an unknown steptype are stored as null, so consumers of this list can meet
        // null steps.
        steps.setSteps(stepList);
        return steps;
    }

    public final Step deserializeStep(JsonDeserializationContext jsonDeserializationContext, JsonObject jsonObject) {
        Step step = deserializeStepByType(jsonDeserializationContext, jsonObject);
        return step == null ? null : step;
    }

    public final Step deserializeStepByType(JsonDeserializationContext jsonDeserializationContext, JsonObject jsonObject) {
        // A missing "steptype" throws NullPointerException here; matching is case-sensitive, so
        // "SmsTest" reaches the default branch.
        String stepType = jsonObject.get("steptype").getAsString();
        switch (stepType) {
            case "smstest":
                return jsonDeserializationContext.deserialize(jsonObject, Smstest.class);
            case "coveragetest":
                return jsonDeserializationContext.deserialize(jsonObject, Coveragetest.class);
            case "throughputtest":
                return jsonDeserializationContext.deserialize(jsonObject, Throughputtest.class);
            case "voicetest":
                return jsonDeserializationContext.deserialize(jsonObject, Voicetest.class);
            case "udpstep":
                // Names and classes differ in places: "udpstep" builds ShooterUdpTest,
                // "shooterstep" builds Mscoretest and "scoringstep" builds ScoringTest.
                return jsonDeserializationContext.deserialize(jsonObject, ShooterUdpTest.class);
            case "ftptest":
                return jsonDeserializationContext.deserialize(jsonObject, Ftptest.class);
            case "pingtest":
                return jsonDeserializationContext.deserialize(jsonObject, Pingtest.class);
            case "pause":
                return jsonDeserializationContext.deserialize(jsonObject, Pause.class);
            case "shooterstep":
                return jsonDeserializationContext.deserialize(jsonObject, Mscoretest.class);
            case "mmstest":
                return jsonDeserializationContext.deserialize(jsonObject, Mmstest.class);
            case "webtest":
                return jsonDeserializationContext.deserialize(jsonObject, Webtest.class);
            case "videotest":
                return jsonDeserializationContext.deserialize(jsonObject, Videotest.class);
            case "scoringstep":
                return jsonDeserializationContext.deserialize(jsonObject, ScoringTest.class);
            default:
                // Unknown types return null rather than throwing.
                return null;
        }
    }

    // Maps every known step type to the "step" element name.
    public static HashMap getStepTypeMapping() {
        // A new map is built on every call, so a caller that changes it affects no other caller.
        HashMap hashMap = new HashMap();
        for (String str : STEP_TYPES) {
            hashMap.put(str, "step");
        }
        return hashMap;
    }
}
