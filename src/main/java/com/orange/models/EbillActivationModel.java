/*
 * Holds a topic and its details as strings, mapped by Gson from keys of the same names; either one
 * stays null if it is absent from the JSON.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Topic and details of an e-bill activation text.
 */
public class EbillActivationModel {

    @SerializedName("topic")
    private String topic;

    @SerializedName("details")
    private String details;

    /**
     * Gson uses this constructor to create the object.
     */
    public EbillActivationModel() {
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
