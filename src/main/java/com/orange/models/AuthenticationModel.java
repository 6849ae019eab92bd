/*
 * Gson maps the JSON keys msisdn, cookieType and authenticationToken onto the three private string
 * fields through @SerializedName. The getters and setters only read and write those fields.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the authentication call.
 */
public class AuthenticationModel {

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("cookieType")
    private String cookieType;

    @SerializedName("authenticationToken")
    private String authenticationToken;

    /**
     * Gson uses this no-argument constructor to build the object before filling the fields; a key
     * missing from the JSON leaves its field null.
     */
    public AuthenticationModel() {
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getCookieType() {
        return cookieType;
    }

    public void setCookieType(String cookieType) {
        this.cookieType = cookieType;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }
}
