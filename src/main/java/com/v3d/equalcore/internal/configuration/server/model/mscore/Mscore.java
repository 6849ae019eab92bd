package com.v3d.equalcore.internal.configuration.server.model.mscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The mScore probe client: whether it is launched, its port and its post timeout.
 */
public class Mscore {

    /**
     * Not launched unless the server sets launcher. An absent port or post timeout keeps 0.
     */
    @Expose
    @SerializedName("launcher")
    private boolean launcher = false;

    @Expose
    @SerializedName("launchport")
    private int launchport = 0;

    @Expose
    @SerializedName("posttimeout")
    private int posttimeout = 0;

    public boolean isLauncher() {
        return launcher;
    }

    public int getLaunchport() {
        return launchport;
    }

    public int getPosttimeout() {
        return posttimeout;
    }
}
