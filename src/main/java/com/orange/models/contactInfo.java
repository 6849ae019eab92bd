/*
 * Holds a language and an msisdn as write-only values. Only setters exist, so the values leave
 * only when Gson serializes the @Expose fields.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class contactInfo {

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
