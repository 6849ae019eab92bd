/*
 * Immutable record that a post-processing task returns, tying the tracker file it worked on to the
 * processor and configuration that produced it, so the engine's success callback can decide per
 * configuration whether the KPI is finished.
 */
package com.v3d.equalcore.internal.kpi.postprocessing;

import androidx.annotation.NonNull;

public class KpiPostProcessorResult {

    /*********************/
    /**** MEMBERS ****/
    /*********************/

    /** Kpi to post process **/
    @NonNull
    private final KpiPostProcessingTrackerFile mKpiPostProcessingTrackerFile;

    /** The kpi post processing task that run **/
    @NonNull
    private final KpiPostProcessor mKpiPostProcessor;

    /** The kpi post processing task configuration that run **/
    @NonNull
    private final KpiPostProcessorConfiguration mKpiPostProcessorConfiguration;


    /**********************/
    /**** CONSTRUCTOR ****/
    /**********************/

    public KpiPostProcessorResult(@NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull KpiPostProcessor kpiPostProcessor, @NonNull KpiPostProcessorConfiguration kpiPostProcessorConfiguration) {
        this.mKpiPostProcessingTrackerFile = kpiPostProcessingTrackerFile;
        this.mKpiPostProcessor = kpiPostProcessor;
        this.mKpiPostProcessorConfiguration = kpiPostProcessorConfiguration;
    }

    /***********************/
    /**** GETTERS / SETTERS ****/
    /***********************/

    @NonNull
    public KpiPostProcessingTrackerFile getKpiPostProcessingTrackerFile() {
        return mKpiPostProcessingTrackerFile;
    }

    @NonNull
    public KpiPostProcessor getKpiPostProcessor() {
        return mKpiPostProcessor;
    }

    @NonNull
    public KpiPostProcessorConfiguration getKpiPostProcessorConfiguration() { return mKpiPostProcessorConfiguration; }
}
