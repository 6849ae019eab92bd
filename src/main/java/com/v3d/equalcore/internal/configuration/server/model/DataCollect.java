/*
 * Gson-mapped data-collection section of the server configuration, carrying only the roaming mode
 * read from the "roaming" key.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.android.library.core.configuration.RoamingMode;

public class DataCollect {

    /**
     * Starts as RoamingMode.OFF, so an absent "roaming" key still leaves a value for the non-null
     * getter to return.
     */
    @Expose
    @SerializedName("roaming")
    private RoamingMode mRoamingMode = RoamingMode.OFF;

    /**
     * Return the roaming mode
     *
     * @return {@link com.v3d.android.library.core.configuration.RoamingMode}
     */
    public @NonNull RoamingMode getRoamingMode() {
        return mRoamingMode;
    }
}
