package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the pdp SLM.
 *
 */
public class Pdp {

    /**
     * Defaults to an empty SlmPdp so a missing "slm" block still gives a non-null object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmPdp slm = new SlmPdp();

    /**
     * Gets PDP slm.
     *
     * @return the slm pdp
     */
    @NonNull
    public SlmPdp getSlm() {
        return slm;
    }
}
