/*
 * Gson fills status, id and message from the reply's JSON keys of the same names. All three are
 * strings and stay null when their key is absent.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the call-back request service.
 */
public class CallITResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    /**
     * Gson uses this no-argument constructor to instantiate the reply.
     */
    public CallITResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
