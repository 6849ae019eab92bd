package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The spooler section: how often the KPIs are uploaded (seconds).
 */
public class Spooler {

    /**
     * 3600 seconds, one hour, when the key is absent.
     */
    @Expose
    @SerializedName("interval")
    private int interval = 3600;

    public int getInterval() {
        return interval;
    }
}
