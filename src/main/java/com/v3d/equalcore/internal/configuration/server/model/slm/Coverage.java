package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the coverage SLM.
 */
public class Coverage {

    /**
     * Defaults to an empty SlmCoverage so a missing "slm" block still gives a usable object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmCoverage slm = new SlmCoverage();

    /**
     * Gets coverage slm.
     *
     * @return the slm coverage
     */
    @NonNull
    public SlmCoverage getSlm() {
        return slm;
    }
}
