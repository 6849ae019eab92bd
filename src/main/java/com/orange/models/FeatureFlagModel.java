package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * A feature flag of the feature-flag service: the feature's name and whether it is on.
 */
public class FeatureFlagModel {

    @SerializedName("name")
    private String name;

    /**
     * A primitive, so a flag missing from the reply reads as off.
     */
    @SerializedName("active")
    private boolean active;

    public FeatureFlagModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
