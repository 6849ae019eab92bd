/*
 * Read-only Gson model of one answer with no setters, so its values come only from
 * deserialization. Absent numbers stay 0 and absent strings stay null, so a nextquestionid of 0
 * looks the same as no next question given.
 */
package com.v3d.equalcore.internal.configuration.server.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An answer of a question: the next question it leads to, or its exit message.
 */
public class Answer {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("freetext")
    private boolean freetext;

    @Expose
    @SerializedName("nextquestionid")
    private int nextquestionid;

    @Expose
    @SerializedName("freesize")
    private int freesize;

    @Expose
    @SerializedName("exitmessage")
    private String exitmessage;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFreetext() {
        return freetext;
    }

    public int getNextquestionid() {
        return nextquestionid;
    }

    /**
     * Getter names here use camel case while the JSON keys are all lower case, so renaming a
     * getter does not change the wire format.
     */
    public int getFreeSize() {
        return freesize;
    }

    public String getExitMessage() {
        return exitmessage;
    }
}
