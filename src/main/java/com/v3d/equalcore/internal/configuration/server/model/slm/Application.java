package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the application usage SLM.
 *
 */
public class Application {

    /**
     * Falls back to a default SlmApplicationUsage when the "slm" block is absent, so getSlm()
     * never returns null.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmApplicationUsage slm = new SlmApplicationUsage();

    /**
     * Gets the {@link SlmApplicationUsage}
     *
     * @return the {@link SlmApplicationUsage} if any else default SlmApplicationUsage object
     */
    @NonNull
    public SlmApplicationUsage getSlm() {
        return slm;
    }
}
