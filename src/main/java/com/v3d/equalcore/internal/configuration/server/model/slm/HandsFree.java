package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the hands free SLM.
 */
public class HandsFree {

    /**
     * Defaults to an empty SlmHandsFree so a missing "slm" block still gives a usable object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmHandsFree slm = new SlmHandsFree();

    /**
     * Gets hands free slm.
     *
     * @return the slm hands free
     */
    @NonNull
    public SlmHandsFree getSlm() {
        return slm;
    }
}
