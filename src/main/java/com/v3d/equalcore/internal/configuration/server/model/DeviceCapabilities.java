/*
 * Gson-mapped device capabilities: a spatial stream count, a maximum bandwidth and an RSSI
 * degradation list, each read from its own JSON key and exposed only through getters.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceCapabilities {

    /**
     * Boxed Integer rather than int, so an absent key stays null and callers can tell a missing
     * value from zero; the same holds for the bandwidth field.
     */
    @SerializedName("spatial_streams")
    @Expose
    private @Nullable Integer mSpatialStreams;

    @SerializedName("maximum_bandwidth")
    @Expose
    private @Nullable Integer mMaximumBandwidth;

    /**
     * No default object is created here, so this is null whenever the JSON omits the key.
     */
    @SerializedName("rssi_degradation")
    @Expose
    private @Nullable RssiDegradation mRssiDegradation;

    public @Nullable Integer getMaximumBandwidth() {
        return mMaximumBandwidth;
    }

    public @Nullable Integer getSpatialStreams() {
        return mSpatialStreams;
    }

    public @Nullable RssiDegradation getRssiDegradation() {
        return mRssiDegradation;
    }

}
