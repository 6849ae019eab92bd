package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage.ApplicationParams;

/**
 * This class is used to give or stock all information from the configuration for the application usage SLM.
 *
 */
public class SlmApplicationUsage extends Slm {

    /**
     * Defaults to an empty ApplicationParams so getApplicationParams() never returns null.
     */
    @SerializedName("applicationparams")
    @Expose
    @NonNull
    private ApplicationParams mApplicationParams = new ApplicationParams();

    /**
     * Gets application params.
     *
     * @return the application params
     */
    @NonNull
    public ApplicationParams getApplicationParams() {
        return mApplicationParams;
    }
}
