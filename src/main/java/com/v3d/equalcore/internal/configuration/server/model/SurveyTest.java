/*
 * Gson-mapped survey test reference with an integer id, 0 if absent, and a status string that
 * defaults to empty rather than null.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyTest {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("status")
    @Expose
    @NonNull
    private String status = "";

    public int getId() {
        return id;
    }

    @NonNull
    public String getStatus() {
        return status;
    }
}
