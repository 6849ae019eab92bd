/*
 * Gson model of one trigger parameter: a nullable "type" and a text value read from the "content"
 * key.
 */
package com.v3d.equalcore.internal.configuration.server.model.event.questionnaire;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventQuestionnaireTriggerParameter {

    @SerializedName("type")
    @Expose
    @Nullable
    private String mType;

    /**
     * The JSON key is "content", not "value", and the field defaults to an empty string when that
     * key is absent.
     */
    @SerializedName("content")
    @Expose
    @NonNull
    private String mValue = "";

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
     * Gets value.
     *
     * @return the value
     */
    @NonNull
    public String getValue() {
        return mValue;
    }
}
