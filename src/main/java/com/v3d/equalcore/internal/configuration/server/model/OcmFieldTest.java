package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The OCM field-test section; disabled and with an empty scenario list by default.
 */
public class OcmFieldTest {

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("fieldtest")
    private @NonNull ArrayList<OcmFieldtestScenario> mOcmFieldtestScenario = new ArrayList<>();


    /**
     * Return a list of objects representing the Scenario to be deployed on the smartphone of the end-user.
     *
     * @return List of objects of type {@link com.v3d.equalcore.internal.configuration.server.model.OcmFieldtestScenario}
     */
    public @NonNull ArrayList<OcmFieldtestScenario> getOcmFieldtestScenario() {
        // Returns the live internal list, not a copy.
        return mOcmFieldtestScenario;
    }

    /**
     * Is OCM field test enabled.
     *
     * @return True if enabled, else False.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set OCM field test status enabled or disabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Set a list of Scenario to be deployed on the smartphone of the end user.
     *
     * @param mOcmFieldtestScenario List of {@link com.v3d.equalcore.internal.configuration.server.model.OcmFieldtestScenario}.
     */
    public void setOcmFieldtestScenario(@NonNull ArrayList<OcmFieldtestScenario> mOcmFieldtestScenario) {
        // Stores the caller's list by reference.
        this.mOcmFieldtestScenario = mOcmFieldtestScenario;
    }
}
