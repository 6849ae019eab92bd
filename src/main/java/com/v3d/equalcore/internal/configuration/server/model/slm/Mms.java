package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the mms SLM.
 *
 */
public class Mms {

    /**
     * Defaults to an empty SlmMms so a missing "slm" block still gives a non-null object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmMms slm = new SlmMms();

    /**
     * Gets MMS slm.
     *
     * @return the slm MMS
     */
    @NonNull
    public SlmMms getSlm() {
        return slm;
    }
}
