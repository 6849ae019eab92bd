package com.v3d.equalcore.internal.configuration.server.model.boot;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains all information relative to the collect at boot
 *
 */
public class Boot {

    /**
     * The server may omit the "location" block, so this stays null and callers must check before
     * reading interval or GPS settings.
     */
    @SerializedName("location")
    @Expose
    @Nullable
    private Location location;

    /**
     * Gets the location information
     *
     * @return the location information
     */
    @Nullable
    public Location getLocation() {
        return location;
    }
}
