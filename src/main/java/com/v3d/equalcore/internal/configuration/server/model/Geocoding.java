/*
 * Gson model of geocoding settings, with enable and timeout under those JSON keys. An absent key
 * leaves geocoding off and the timeout at 0.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reverse geocoding of the KPIs' locations.
 */
public class Geocoding {

    @Expose
    @SerializedName("enable")
    private boolean enable = false;

    @Expose
    @SerializedName("timeout")
    private int timeout = 0;

    public boolean isEnable() {
        return enable;
    }

    public int getTimeout() {
        return timeout;
    }
}
