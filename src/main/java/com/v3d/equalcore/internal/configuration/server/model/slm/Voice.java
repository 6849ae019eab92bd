package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the voice SLM.
 *
 */
public class Voice {

    /**
     * Read from the JSON key "slm" though the field and getter use the SlmVoice name; defaults to
     * an empty object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmVoice mSlmVoice = new SlmVoice();

    /**
     * Gets voice slm.
     *
     * @return the slm voice
     */
    @NonNull
    public SlmVoice getSlmVoice() {
        return mSlmVoice;
    }
}
