package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GPS settings; both flags default to false and the int fields to 0 when absent.
 */
public class Gps {

    @Expose
    @SerializedName("enable")
    private boolean enable = false;

    @Expose
    @SerializedName("always")
    private boolean always = false;

    @Expose
    @SerializedName("accuracy")
    private int accuracy;

    @Expose
    @SerializedName("locationtype")
    private int locationtype;

    @Expose
    @SerializedName("searchtime")
    private int searchtime;

    @Expose
    @SerializedName("mode")
    private int mode;

    /**
     * Null when the payload has no "geocoding" section.
     */
    @Expose
    @SerializedName("geocoding")
    private @Nullable Geocoding geocoding;

    @Expose
    @SerializedName("locationactivitytype")
    private @Nullable LocationActivityType mLocationActivityType;

    /**
     * Is it enabled ?
     * @return true if enabled
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Provide the accuracy
     * @return accuracy
     */
    public int getAccuracy() {
        return accuracy;
    }

    /**
     * Provide the locationtype
     * @return locationType
     */
    public int getLocationtype() {
        return locationtype;
    }

    /**
     * Provide the searchtime
     * @return searchtime
     */
    public int getSearchtime() {
        return searchtime;
    }

    /**
     * Provide the mode
     * @return mode.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Provide the geocoding
     * @return geocoding.
     */
    public @Nullable Geocoding getGeocoding() {
        return geocoding;
    }

    /**
     * Provide the GPS activity type.
     * @return GPS activity type
     */
    public @Nullable LocationActivityType getLocationActivityType() {
        return mLocationActivityType;
    }
}
