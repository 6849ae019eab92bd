/*
 * Gson model of the spooler's limits: expiration time, absolute maximum size and relative maximum
 * size, each an int read under its JSON key.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Limits of the spooler: age and sizes of what is kept.
 */
public class SpoolerLimit {

    /**
     * Each of the three limits defaults to -1 when its key is absent.
     */
    @Expose
    @SerializedName("expirationtime")
    private int expirationtime = -1;

    @Expose
    @SerializedName("maxsizeabsolute")
    private int maxsizeabsolute = -1;

    @Expose
    @SerializedName("maxsizerelative")
    private int maxsizerelative = -1;

    public int getExpirationtime() {
        return expirationtime;
    }

    public int getMaxsizeabsolute() {
        return maxsizeabsolute;
    }

    public int getMaxsizerelative() {
        return maxsizerelative;
    }
}
