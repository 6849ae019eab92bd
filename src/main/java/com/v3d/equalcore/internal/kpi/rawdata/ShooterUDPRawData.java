/*
 * Raw data for the Shooter UDP test: MScoreRawData with its own copy of the progress step
 * constants, whose values match the Shooter and scoring tests.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * Raw data for the Shooter UDP test
 */
public class ShooterUDPRawData extends MScoreRawData {

    /**
     * Possible progress step values for the Shooter UDP
     */
    public static final int STEP_PROGRESS_SERVER_SELECTION_STARTED = 50;
    /**
     * The steps rise in test order: selection started 50, server chosen 100.
     */
    public static final int STEP_PROGRESS_SELECTED_SERVER = 100;
    public static final int STEP_START_PROGRESS_TRANSFER = 200;
    public static final int STEP_PROGRESS_TRANSFER = 300;
    /**
     * The transfer then moves from the start at 200, through updates at 300, to the stop at 350.
     */
    public static final int STEP_STOP_PROGRESS_TRANSFER = 350;

    public ShooterUDPRawData(long timestamp, double instantThroughput, long bytesTransfered, long activityTime, long totalActivityTime, @NonNull EQNetworkDetailedGeneration techno, @Nullable String url, int serverSelectionStatus)
    {
        super(timestamp, instantThroughput, bytesTransfered, activityTime, totalActivityTime, techno, url, serverSelectionStatus);
    }


}
