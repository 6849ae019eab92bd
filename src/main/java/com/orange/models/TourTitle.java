/*
 * Gson model of a tour page title in English, French and Dutch under the keys "en", "fr" and "nl".
 * It only holds the strings and does no language selection.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Title of a feature-tour page in the three languages.
 */
public class TourTitle {

    @SerializedName("en")
    private String en;

    @SerializedName("fr")
    private String fr;

    @SerializedName("nl")
    private String nl;

    public TourTitle() {
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }
}
