package com.v3d.equalcore.internal.configuration.server.model.steps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A step of a scenario; the subclasses hold each test's settings.
 */
public class Step {

    /**
     * False unless the server sets it. The setter can override the parsed value afterwards.
     */
    @Expose
    @SerializedName("useractivity")
    private boolean useractivity = false;

    public boolean isUseractivity() {
        return useractivity;
    }

    public void setUseractivity(boolean useractivity) {
        this.useractivity = useractivity;
    }
}
