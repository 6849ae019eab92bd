package com.v3d.equalcore.internal.configuration.server.model.tbm;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.internal.configuration.server.model.Gps;

/**
 * A service of the time-based monitoring: which one ("rat", "dat" or "battery"), whether it runs,
 * its period in seconds, its collect mode ("raw" or "aggregated"), its GPS settings and the events
 * it follows. One event is read as an object, several as an array.
 */
public class Service {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("enable")
    private boolean enable = false;

    /**
     * Period in seconds; stays 0, like enable stays false, when the server omits it.
     */
    @Expose
    @SerializedName("interval")
    private int interval = 0;

    @Expose
    @SerializedName("mode")
    private String mode;

    /**
     * Starts as a new Gps, so a service without a gps block still has one.
     */
    @Expose
    @SerializedName("gps")
    private Gps gps = new Gps();

    /**
     * Kept as a raw JsonElement so both shapes parse; readers must test isJsonObject or
     * isJsonArray before use, and it is null when absent.
     */
    @Expose
    @SerializedName("event")
    private JsonElement event;

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getInterval() {
        return interval;
    }

    public String getMode() {
        return mode;
    }

    public Gps getGps() {
        return gps;
    }

    public JsonElement getEvent() {
        return event;
    }
}
