/*
 * Read-only Gson model of two flags and one integer, read from "twoways", "showstatus" and
 * "purge". The flags default to false and the integer to 0 when their keys are absent.
 */
package com.v3d.equalcore.internal.configuration.server.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ticket parameters: two-way tickets, status shown, purge delay (days).
 */
public class TicketParams {

    @Expose
    @SerializedName("twoways")
    private boolean twoways = false;

    @Expose
    @SerializedName("showstatus")
    private boolean showstatus = false;

    @Expose
    @SerializedName("purge")
    private int purge = 0;

    public boolean isTwoways() {
        return twoways;
    }

    public boolean isShowstatus() {
        return showstatus;
    }

    public int getPurge() {
        return purge;
    }
}
