package com.v3d.equalcore.internal.configuration.server.model.boot;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.Gps;

/**
 * This class provides all parameters of the location collect.
 *
 */
public class Location {

    /**
     * Stays -1 when the server sends no "interval", so a negative value means "not configured"
     * rather than a real interval.
     */
    @SerializedName("interval")
    @Expose
    private int interval = -1;

    /**
     * Defaults to a fresh Gps so callers never get null even when the "gps" block is absent.
     */
    @SerializedName("gps")
    @Expose
    @NonNull
    private Gps gps = new Gps();

    /**
     * Gets GPS object.
     *
     * @return the GPS
     */
    @NonNull
    public Gps getGps() {
        return gps;
    }

    /**
     * Gets interval.
     *
     * @return the interval
     */
    public int getInterval() {
        return interval;
    }
}
