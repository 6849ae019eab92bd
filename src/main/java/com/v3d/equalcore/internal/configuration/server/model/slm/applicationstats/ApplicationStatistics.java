/*
 * Gson model of the application statistics section that holds only the object under the "slm" key.
 * getSlm returns null when that key is absent, so callers must check the result.
 */
package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.SlmApplicationStatistics;

/**
 * The application statistics section.
 */
public class ApplicationStatistics {

    @Expose
    @SerializedName("slm")
    private @Nullable SlmApplicationStatistics slm;

    @Nullable
    public SlmApplicationStatistics getSlm() {
        return slm;
    }
}
