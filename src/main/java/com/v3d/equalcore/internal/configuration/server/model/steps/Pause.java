/*
 * Adds a period read from the "period" key to the inherited user-activity flag; the period stays 0
 * when the key is absent.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pause between two steps (seconds).
 */
public class Pause extends Step {

    @Expose
    @SerializedName("period")
    private int period = 0;

    public int getPeriod() {
        return period;
    }
}
