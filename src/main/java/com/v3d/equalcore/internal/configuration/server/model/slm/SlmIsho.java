package com.v3d.equalcore.internal.configuration.server.model.slm;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.slm.isho.IshoParams;

/**
 * This class is used to give or stock all information from the configuration for the isho SLM.
 *
 */
public class SlmIsho extends Slm {

    /**
     * Has no default, unlike the other SLM params, so it is null when "ishoparams" is absent.
     */
    @SerializedName("ishoparams")
    @Expose
    @Nullable
    private IshoParams mIshoParams;

    /**
     * Gets isho params.
     *
     * @return the isho params
     */
    @Nullable
    public IshoParams getIshoParams() {
        return mIshoParams;
    }
}
