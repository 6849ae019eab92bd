/*
 * Read-only Gson model of three integers read from the keys "interval", "technodetail" and
 * "usageduration". Each starts at 0, so callers cannot tell an absent key from an explicit 0.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.handsfree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The parameters of the hands-free detection.
 */
public class HandsFreeParams {

    @Expose
    @SerializedName("interval")
    private int interval = 0;

    @Expose
    @SerializedName("technodetail")
    private int technodetail = 0;

    @Expose
    @SerializedName("usageduration")
    private int usageduration = 0;

    public int getInterval() {
        return interval;
    }

    public int getTechnodetail() {
        return technodetail;
    }

    /**
     * The getter name is camel case while the JSON key is all lower case.
     */
    public int getUsageDuration() {
        return usageduration;
    }
}
