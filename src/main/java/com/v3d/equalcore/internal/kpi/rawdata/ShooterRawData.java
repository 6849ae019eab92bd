/*
 * Raw data for the Shooter test: it adds nothing to MScoreRawData but progress step constants,
 * with the same values as the scoring test's.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * Raw data for the Shooter test
 */
public class ShooterRawData extends MScoreRawData {

    /**
     * Possible progress step values for the Shooter
     */
    public static final int STEP_PROGRESS_SERVER_SELECTION_STARTED = 50;
    /**
     * Selection steps come first: 50 when server selection starts, 100 once a server is chosen.
     */
    public static final int STEP_PROGRESS_SELECTED_SERVER = 100;
    public static final int STEP_START_PROGRESS_TRANSFER = 200;
    public static final int STEP_PROGRESS_TRANSFER = 300;
    /**
     * Transfer steps follow, from the start at 200, through updates at 300, to the stop at 350.
     */
    public static final int STEP_STOP_PROGRESS_TRANSFER = 350;

    public ShooterRawData(long timestamp, double instantThroughput, long bytesTransfered, long activityTime, long totalActivityTime, @NonNull EQNetworkDetailedGeneration techno, @Nullable String url, int serverSelectionStatus)
    {
        super(timestamp, instantThroughput, bytesTransfered, activityTime, totalActivityTime, techno, url, serverSelectionStatus);
    }

}
