package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The throughput statistics: how many other applications are kept, and whether the screen
 * state splits them.
 */
public class ApplicationStatisticsThroughput {

    /**
     * 0 when absent. Nothing here bounds it or rejects a negative value.
     */
    @Expose
    @SerializedName("others")
    private int others = 0;

    /**
     * Defaults to 0, so there is no screen split unless the server sends it.
     */
    @Expose
    @SerializedName("screen")
    private int screen = 0;

    public int getOthers() {
        return others;
    }

    /** 1 when the throughput is split by screen state. */
    public int getScreen() {
        return screen;
    }
}
