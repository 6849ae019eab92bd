package com.v3d.equalcore.internal.configuration.server.model.event.questionnaire;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Server configuration for one questionnaire, filled by Gson from JSON; an int field missing from
 * the JSON keeps 0.
 */
public class EventQuestionnaire {

    /**
     * Starts as an empty list so a questionnaire sent without "trigger" has no triggers instead of
     * a null list.
     */
    @SerializedName("trigger")
    @Expose
    @NonNull
    private ArrayList<EventQuestionnaireTrigger> mEventQuestionnaireTriggers = new ArrayList<EventQuestionnaireTrigger>();

    @SerializedName("identifier")
    @Expose
    private int mIdentifier;

    /**
     * Missing in the JSON means 0; units are whatever the server sends, as nothing here converts
     * them.
     */
    @SerializedName("redisplay_delay")
    @Expose
    private int mRedisplayDelay;

    @SerializedName("survey_id")
    @Expose
    private int mSurveyId;

    @SerializedName("validity_duration")
    @Expose
    private int mValidityDuration;

    /**
     * Gets trigger list.
     *
     * @return the eventQuestionnaireTrigger list
     */
    @NonNull
    public ArrayList<EventQuestionnaireTrigger> getEventQuestionnaireTriggers() {
        // Returns the live list, so changes made by a caller show up in this object.
        return mEventQuestionnaireTriggers;
    }

    /**
     * Gets identifier.
     *
     * @return the identifier
     */
    public int getIdentifier() {
        return mIdentifier;
    }

    /**
     * Gets re display delay.
     *
     * @return the re display delay
     */
    public int getRedisplayDelay() {
        return mRedisplayDelay;
    }

    /**
     * Gets survey id.
     *
     * @return the survey id
     */
    public int getSurveyId() {
        return mSurveyId;
    }

    /**
     * Gets validity duration.
     *
     * @return the validity duration
     */
    public int getValidityDuration() {
        return mValidityDuration;
    }

    /**
     * Sets event questionnaire trigger list.
     *
     * @param eventQuestionnaireTriggers the event questionnaire trigger list
     */
    public void setEventQuestionnaireTriggers(@NonNull ArrayList<EventQuestionnaireTrigger> eventQuestionnaireTriggers) {
        // Stores the given list itself, not a copy; later changes to it by the caller are seen
        // here.
        mEventQuestionnaireTriggers = eventQuestionnaireTriggers;
    }

    /**
     * Sets the identifier.
     *
     * @param identifier the identifier
     */
    public void setIdentifier(int identifier) {
        this.mIdentifier = identifier;
    }

    /**
     * Sets re display delay.
     *
     * @param redisplayDelay the re display delay
     */
    public void setRedisplayDelay(int redisplayDelay) {
        this.mRedisplayDelay = redisplayDelay;
    }

    /**
     * Sets survey id.
     *
     * @param surveyId the survey id
     */
    public void setSurveyId(int surveyId) {
        this.mSurveyId = surveyId;
    }

    /**
     * Sets validity duration.
     *
     * @param validityDuration the validity duration
     */
    public void setValidityDuration(int validityDuration) {
        this.mValidityDuration = validityDuration;
    }
}
