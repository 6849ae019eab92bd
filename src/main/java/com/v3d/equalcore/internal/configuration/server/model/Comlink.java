package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The comlink (messages) section: how often messages are fetched (seconds, 0 for never).
 */
public class Comlink {

    /**
     * An absent key keeps 0, which means messages are never fetched.
     */
    @Expose
    @SerializedName("interval")
    private int interval = 0;

    public int getInterval() {
        return interval;
    }
}
