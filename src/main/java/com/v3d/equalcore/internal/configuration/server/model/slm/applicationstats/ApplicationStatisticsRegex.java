package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A regular expression naming the applications to follow.
 */
public class ApplicationStatisticsRegex {

    /**
     * Null when absent. The pattern is neither compiled nor checked here.
     */
    @Expose
    @SerializedName("regex")
    private String regex;

    public String getRegex() {
        return regex;
    }
}
