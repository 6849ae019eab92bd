package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to stock and give all information from the configuration for the sms SLM.
 *
 */
public class Sms {

    /**
     * Defaults to an empty SlmSms so a missing "slm" block still gives a non-null object.
     */
    @SerializedName("slm")
    @Expose
    @NonNull
    private SlmSms slm = new SlmSms();

    /**
     * Gets SMS slm.
     *
     * @return the slm SMS
     */
    @NonNull
    public SlmSms getSlm() {
        return slm;
    }
}
