package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The OCM chained-test section; disabled and with an empty scenario list unless the payload sets
 * them.
 */
public class OcmChainedTest {

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("chainedtest")
    private @NonNull ArrayList<OcmChainedtestScenario> mOcmChainedtestScenario = new ArrayList<>();

    /**
     * Return a list of objects representing the Scenario to be deployed on the smartphone of the end-user.
     *
     * @return List of objects of type {@link com.v3d.equalcore.internal.configuration.server.model.OcmChainedtestScenario}
     */
    public @NonNull ArrayList<OcmChainedtestScenario> getOcmChainedtestScenario() {
        // Returns the internal list itself; callers that modify it modify this configuration.
        return mOcmChainedtestScenario;
    }

    /**
     * Is OCM chained test enabled.
     *
     * @return True if enabled, else False.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set OCM chained test status enabled or disabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Set a list of Scenario to be deployed on the smartphone of the end user.
     *
     * @param mOcmChainedtestScenario List of {@link com.v3d.equalcore.internal.configuration.server.model.OcmChainedtestScenario}.
     */
    public void setOcmChainedtestScenario(@NonNull ArrayList<OcmChainedtestScenario> mOcmChainedtestScenario) {
        // Replaces the list by reference with no copy; later changes by the caller show through
        // here.
        this.mOcmChainedtestScenario = mOcmChainedtestScenario;
    }
}
