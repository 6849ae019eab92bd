/*
 * Holds the text, icon and address of one help entry. It can come from JSON through Gson or be
 * built in code with the four-argument constructor.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the help and support screen: title, text, icon and address.
 */
public class HelpModel {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The icon is an int, unlike the string fields; if it is never set it stays 0.
     */
    @SerializedName("icon")
    private int icon;

    @SerializedName("url")
    private String url;

    public HelpModel() {
    }

    /**
     * Sets all four fields in one step, in the order title, description, icon, url.
     */
    public HelpModel(String title, String description, int icon, String url) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
