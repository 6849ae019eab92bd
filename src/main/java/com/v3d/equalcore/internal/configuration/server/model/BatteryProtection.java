/*
 * Gson model of battery protection: an on/off switch, a threshold and a restart-on-charge flag,
 * each under its JSON key. When a key is absent the field keeps its default: protection off,
 * threshold 0, no restart on charge.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The battery protection: below the threshold (percent) the collection stops.
 */
public class BatteryProtection {

    @Expose
    @SerializedName("enable")
    private boolean enable = false;

    @Expose
    @SerializedName("threshold")
    private int threshold = 0;

    @Expose
    @SerializedName("restartoncharge")
    private boolean restartoncharge = false;

    public boolean isEnable() {
        return enable;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isRestartoncharge() {
        return restartoncharge;
    }
}
