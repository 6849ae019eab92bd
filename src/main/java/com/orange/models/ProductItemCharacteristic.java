/*
 * Carries three string identifiers from a product characteristic JSON object, keyed fcli_internet,
 * fcli_tv and msisdn; values are stored as given, with no format check.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductItemCharacteristic {
    @Expose
    @SerializedName("fcli_internet")
    private String fcliInternet;
    @Expose
    @SerializedName("fcli_tv")
    private String fcliTv;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    public String getFcliInternet() {
        return fcliInternet;
    }

    public String getFcliTv() {
        return fcliTv;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setFcliInternet(String fcliInternet) {
        this.fcliInternet = fcliInternet;
    }

    public void setFcliTv(String fcliTv) {
        this.fcliTv = fcliTv;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
