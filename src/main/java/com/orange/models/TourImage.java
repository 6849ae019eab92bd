/*
 * Gson model holding one image name per language under the JSON keys "en", "fr" and "nl". A
 * language missing from the JSON leaves its field null, and nothing here falls back to another
 * language.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Image name of a feature-tour page in the three languages.
 */
public class TourImage {

    @SerializedName("en")
    private String en;

    @SerializedName("fr")
    private String fr;

    @SerializedName("nl")
    private String nl;

    public TourImage() {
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
