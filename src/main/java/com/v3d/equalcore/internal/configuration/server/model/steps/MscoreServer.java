/*
 * Holds one URL string read from the "url" key; it is null when the key is absent, and there is no
 * setter.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server of the mScore tests.
 */
public class MscoreServer {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
