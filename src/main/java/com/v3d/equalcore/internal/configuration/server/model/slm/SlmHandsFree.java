package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.handsfree.HandsFreeParams;

/**
 * This class is used to give or stock all information from the configuration for the hands free SLM.
 */
public class SlmHandsFree extends Slm {

    /**
     * Defaults to an empty HandsFreeParams so getHandsFreeParams() never returns null.
     */
    @SerializedName("handsfreeparams")
    @Expose
    @NonNull
    private HandsFreeParams mHandsFreeParams = new HandsFreeParams();

    /**
     * Gets hands free params.
     *
     * @return the hands free params
     */
    @NonNull
    public HandsFreeParams getHandsFreeParams() {
        return mHandsFreeParams;
    }
}
