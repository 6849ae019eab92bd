/*
 * Wraps the Survey list read from the "survey" key. The list starts empty, so a missing key gives
 * an empty list instead of null.
 */
package com.v3d.equalcore.internal.configuration.server.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The surveys the server defines.
 */
public class Surveys {

    @Expose
    @SerializedName("survey")
    private List<Survey> survey = new ArrayList<>();

    public List<Survey> getSurvey() {
        return survey;
    }

    public void setSurvey(List<Survey> survey) {
        this.survey = survey;
    }
}
