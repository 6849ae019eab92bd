package com.v3d.equalcore.internal.configuration.server.model.event.questionnaire;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.Gps;

import java.util.ArrayList;

/**
 * Top-level questionnaire settings: a survey cap, GPS settings and the list of questionnaires.
 */
public class EventQuestionnaires {

    /**
     * Stays 0 when "maximum_survey" is absent from the JSON.
     */
    @SerializedName("maximum_survey")
    @Expose
    private int mMaximumSurvey;

    /**
     * Never null by default; Gson replaces it only when "gps" is present.
     */
    @SerializedName("gps")
    @Expose
    @NonNull
    private Gps gps = new Gps();

    /**
     * Empty when the server lists no questionnaires, so iteration needs no null check.
     */
    @SerializedName("event_questionnaire")
    @Expose
    @NonNull
    private ArrayList<EventQuestionnaire> mEventQuestionnaires = new ArrayList<EventQuestionnaire>();

    /**
     * Gets EventQuestionnaire list.
     *
     * @return the event questionnaire list
     */
    @NonNull
    public ArrayList<EventQuestionnaire> getEventQuestionnaires() {
        return mEventQuestionnaires;
    }

    /**
     * Gets GPS object.
     *
     * @return the GPS
     */
    @NonNull
    public Gps getGps() {
        return gps;
    }

    /**
     * Gets maximum survey.
     *
     * @return the maximum survey
     */
    public int getMaximumSurvey() {
        return mMaximumSurvey;
    }

    /**
     * Sets EventQuestionnaires list.
     *
     * @param eventQuestionnaires the event questionnaire list
     */
    public void setEventQuestionnaires(@NonNull ArrayList<EventQuestionnaire> eventQuestionnaires) {
        mEventQuestionnaires = eventQuestionnaires;
    }

    /**
     * Sets GPS.
     *
     * @param gps the GPS
     */
    public void setGps(@NonNull Gps gps) {
        this.gps = gps;
    }

    /**
     * Sets maximum survey.
     *
     * @param maximumSurvey the maximum survey
     */
    public void setMaximumSurvey(int maximumSurvey) {
        this.mMaximumSurvey = maximumSurvey;
    }
}
