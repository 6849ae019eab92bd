package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.coverage.CoverageParams;

/**
 * This class is used to give or stock all information from the configuration for the coverage SLM.
 *
 */
public class SlmCoverage extends Slm {

    /**
     * Defaults to an empty CoverageParams so getCoverageParams() never returns null.
     */
    @SerializedName("coverageparams")
    @Expose
    @NonNull
    private CoverageParams mCoverageParams = new CoverageParams();

    /**
     * Gets coverage params.
     *
     * @return the coverage params
     */
    @NonNull
    public CoverageParams getCoverageParams() {
        return mCoverageParams;
    }
}
