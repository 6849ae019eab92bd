package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;

/**
 * Receives scores and the post-processed KPI of a scoring task.
 */
public interface MScoreListener {

    /**
     * Called when a score is received
     *
     * @param scoringTask the corresponding task index
     * @param mseconds    elapsed time in milliseconds
     * @param mscore      the score raw data
     */
    public void onScore(int scoringTask, int mseconds, MScoreRawData mscore);

    /**
     * Called with the post-processed kpi
     *
     * @param postKpi    the kpi
     * @param isAccepted Is this kpi accepted or not
     */
    void onResult(PostProcessingKpi postKpi, boolean isAccepted);
}
