package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The licence section: whether the licence is active.
 */
public class License {

    /**
     * No initializer: a missing key reads as false, so the licence counts as inactive.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

    public boolean isLicenseActive() {
        return active;
    }
}
