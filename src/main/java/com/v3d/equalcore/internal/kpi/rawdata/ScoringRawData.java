/*
 * Raw data for the scoring test: it reuses MScoreRawData unchanged and adds the step values that
 * tag progress updates while the test runs.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

/**
 * Raw data for the scoring test
 */
public class ScoringRawData extends MScoreRawData {

    /**
     * Possible progress step values for the scoring
     */
    public static final int STEP_PROGRESS_SERVER_SELECTION_STARTED = 50;
    /**
     * Step values rise with the test's phases: server selection started at 50, server chosen at
     * 100, then the transfer steps.
     */
    public static final int STEP_PROGRESS_SELECTED_SERVER = 100;
    public static final int STEP_START_PROGRESS_TRANSFER = 200;
    public static final int STEP_PROGRESS_TRANSFER = 300;
    /**
     * The transfer phase goes from its start at 200, through progress updates at 300, to its stop
     * at 350.
     */
    public static final int STEP_STOP_PROGRESS_TRANSFER = 350;

    public ScoringRawData(long timestamp, double instantThroughput, long bytesTransfered, long activityTime, long totalActivityTime, @NonNull EQNetworkDetailedGeneration techno, @Nullable String url, int serverSelectionStatus)
    {
        super(timestamp, instantThroughput, bytesTransfered, activityTime, totalActivityTime, techno, url, serverSelectionStatus);
    }
}
