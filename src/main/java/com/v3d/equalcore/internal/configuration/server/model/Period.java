/*
 * Gson model of one weekly period: a weekday number, plus start and end kept as the raw strings
 * from the JSON.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A period of the week in which the tests are scheduled.
 */
public class Period {

    /**
     * Has no explicit default, so an absent key gives 0.
     */
    @Expose
    @SerializedName("weekday")
    private int weekday;

    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("end")
    private String end;

    public int getWeekday() {
        return weekday;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
