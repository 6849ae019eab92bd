/*
 * Gson model of one on-click field test scenario: a label, numeric counts and modes, optional GPS
 * and step sections, and a list of survey tests. Each getter returns its field exactly as mapped.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A scenario of an on-click field test.
 */
public class OcmFieldtestScenario {

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * An absent key gives one iteration, while the other int fields default to 0.
     */
    @Expose
    @SerializedName("iteration")
    private int iteration = 1;

    @Expose
    @SerializedName("duration")
    private int duration = 0;

    @Expose
    @SerializedName("spoolmode")
    private int spoolmode = 0;

    @Expose
    @SerializedName("surveymode")
    private int surveymode = 0;

    /**
     * gps and steps stay null when their keys are absent, so callers must check them.
     */
    @Expose
    @SerializedName("gps")
    private @Nullable Gps gps;

    @Expose
    @SerializedName("steps")
    private @Nullable Steps steps;

    /**
     * Starts as an empty list, so a missing key still yields a list.
     */
    @Expose
    @SerializedName("surveytest")
    private List<SurveyTest> surveytest = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public int getIteration() {
        return iteration;
    }

    public int getDuration() {
        return duration;
    }

    public int getSpoolmode() {
        return spoolmode;
    }

    public int getSurveymode() {
        return surveymode;
    }

    @Nullable
    public Gps getGps() {
        return gps;
    }

    @Nullable
    public Steps getSteps() {
        return steps;
    }

    /**
     * Returns the list held by this object, not a copy.
     */
    public List<SurveyTest> getSurveyTest() {
        return surveytest;
    }
}
