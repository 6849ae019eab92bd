/*
 * Gson model of one questionnaire trigger. It holds a nullable "type" string and a list of
 * EventQuestionnaireTriggerParameter read from "trigger_parameter". Three public key constants sit
 * alongside them, but this class itself never compares them with mType.
 */
package com.v3d.equalcore.internal.configuration.server.model.event.questionnaire;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventQuestionnaireTrigger {

    public static final String KEY_APPLICATION_USAGE_DURATION = "application_usage_duration";
    public static final String KEY_APPLICATION_USAGE_LAUNCHES = "application_usage_launches";
    public static final String KEY_DATE_TIME = "date_time";

    /**
     * Stays null when the JSON has no "type" key, since the field has no initializer.
     */
    @SerializedName("type")
    @Expose
    @Nullable
    private String mType;

    /**
     * Starts as an empty ArrayList, so a payload without "trigger_parameter" still yields an empty
     * list instead of null.
     */
    @SerializedName("trigger_parameter")
    @Expose
    @NonNull
    private ArrayList<EventQuestionnaireTriggerParameter> mEventQuestionnaireTriggerParameters = new ArrayList<EventQuestionnaireTriggerParameter>();

    /**
     * Gets trigger parameter list.
     *
     * @return the trigger parameter list
     */
    @NonNull
    public ArrayList<EventQuestionnaireTriggerParameter> getEventQuestionnaireTriggerParameters() {
        // Hands back the stored list itself, so adding to or clearing it changes this trigger.
        return mEventQuestionnaireTriggerParameters;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    @Nullable
    public String getType() {
        return mType;
    }

    /**
     * Sets eventQuestionnaireTriggerParameter list.
     *
     * @param eventQuestionnaireTriggerParameters the trigger parameter list
     */
    public void setEventQuestionnaireTriggerParameters(@NonNull ArrayList<EventQuestionnaireTriggerParameter> eventQuestionnaireTriggerParameters) {
        mEventQuestionnaireTriggerParameters = eventQuestionnaireTriggerParameters;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(@Nullable String type) {
        this.mType = type;
    }
}
