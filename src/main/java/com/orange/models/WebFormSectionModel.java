/*
 * Gson model of one help-screen web form: a title and a url read from the JSON keys "title" and
 * "url". The two-argument constructor builds an entry in code without JSON.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * A web form of the help screen: its title and address.
 */
public class WebFormSectionModel {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public WebFormSectionModel() {
    }

    /**
     * Stores both values as given; the url is neither checked nor parsed.
     */
    public WebFormSectionModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
