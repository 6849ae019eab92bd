/*
 * Gson model of one survey with a setter for every field, so it can be filled from JSON or in
 * code. Its questions sit in one list. firstquestionid is a plain int, and nothing here checks
 * that any question in that list carries it.
 */
package com.v3d.equalcore.internal.configuration.server.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey: its questions, starting from the first one.
 */
public class Survey {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("firstquestionid")
    private int firstquestionid;

    @Expose
    @SerializedName("timeout")
    private int timeout;

    @Expose
    @SerializedName("question")
    private List<Question> question = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFirstquestionid() {
        return firstquestionid;
    }

    public void setFirstquestionid(int firstquestionid) {
        this.firstquestionid = firstquestionid;
    }

    /**
     * The accessor names differ in case from the lower-case "timeout" key they map.
     */
    public int getTimeOut() {
        return timeout;
    }

    public void setTimeOut(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Returns the stored list itself. setQuestion swaps the whole list, and a null passed there is
     * returned as is afterwards.
     */
    public List<Question> getQuestion() {
        return question;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }
}
