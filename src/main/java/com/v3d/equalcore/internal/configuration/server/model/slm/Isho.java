package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the isho SLM.
 *
 */
public class Isho {

    /**
     * Defaults to an empty SlmIsho so a missing "slm" block still gives a non-null object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmIsho slm = new SlmIsho();

    /**
     * Gets isho slm.
     *
     * @return the slm isho
     */
    @NonNull
    public SlmIsho getSlm() {
        return slm;
    }
}
