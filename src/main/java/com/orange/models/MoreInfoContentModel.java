/*
 * Bundles a time, a language and a last-modified timestamp, all kept as strings, with a
 * string-to-string map of content entries, each exposed through plain getters and setters.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MoreInfoContentModel {

    private String current_time;
    private String current_lang;
    @SerializedName(value = "lastModifiedTimeStamp")
    private String mLastModifiedTimeStamp;

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public String getmLastModifiedTimeStamp() {
        return mLastModifiedTimeStamp;
    }

    public void setmLastModifiedTimeStamp(String mLastModifiedTimeStamp) {
        this.mLastModifiedTimeStamp = mLastModifiedTimeStamp;
    }

    /**
     * Starts as an empty map, so getContentKeyAndValues returns a usable map unless a setter
     * passes null. The getter hands back this same map, so a caller's edits change the model.
     */
    private HashMap<String, String> contentKeyAndValues = new HashMap<String, String>();

    public HashMap<String, String> getContentKeyAndValues() {
        return contentKeyAndValues;
    }

    public void setContentKeyAndValues(HashMap<String, String> contentKeyAndValues) {
        this.contentKeyAndValues = contentKeyAndValues;
    }

}
