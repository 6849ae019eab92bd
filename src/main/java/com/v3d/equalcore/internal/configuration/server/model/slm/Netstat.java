package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the netstat SLM.
 *
 */
public class Netstat {

    /**
     * Defaults to an empty SlmNetstat so a missing "slm" block still gives a non-null object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmNetstat slm = new SlmNetstat();

    /**
     * Gets netstat slm.
     *
     * @return the slm netstat
     */
    @NonNull
    public SlmNetstat getSlm() {
        return slm;
    }
}
