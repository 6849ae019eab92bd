package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.steps.Step;

import java.util.ArrayList;

/**
 * The steps of a scenario, in order; StepsDeserializer picks each step's class.
 */
public class Steps {

    /**
     * The declared type is Step: without StepsDeserializer, Gson would build plain Step objects
     * and drop each subclass's fields.
     */
    @Expose
    @SerializedName("step")
    private ArrayList<Step> step = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Step> getSteps() {
        return step;
    }

    /**
     * Replaces the reference, so a list obtained earlier from getSteps no longer belongs to this
     * object.
     */
    public void setSteps(ArrayList<Step> step) {
        this.step = step;
    }
}
