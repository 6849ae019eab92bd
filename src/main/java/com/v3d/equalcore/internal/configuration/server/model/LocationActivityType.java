package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the user activity is collected with the location.
 */
public class LocationActivityType {

    /**
     * Off unless the server sends enable as true.
     */
    @Expose
    @SerializedName("enable")
    private boolean enable = false;

    public boolean isEnable() {
        return enable;
    }
}
