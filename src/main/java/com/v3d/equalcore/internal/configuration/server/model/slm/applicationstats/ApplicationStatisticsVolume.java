package com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The volume statistics: how many other applications are kept.
 */
public class ApplicationStatisticsVolume {

    /**
     * 0 when the key is absent. Nothing here bounds it or rejects a negative value.
     */
    @Expose
    @SerializedName("others")
    private int others = 0;

    public int getOthers() {
        return others;
    }
}
