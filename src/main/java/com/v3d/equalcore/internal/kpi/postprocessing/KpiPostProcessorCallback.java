package com.v3d.equalcore.internal.kpi.postprocessing;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The KPI post processor callback
 */
public interface KpiPostProcessorCallback {
    /**
     * Called when {@link KpiPostProcessor} had ended
     *
     * @param trackerFile               the tracker file
     */
    void onPostProcessStepCompleted(@NonNull KpiPostProcessingTrackerFile trackerFile, @NonNull KpiPostProcessorConfiguration configuration, @NonNull KpiPostProcessor kpiPostProcessor);

    /**
     * Called when last step {@link KpiPostProcessor} finished
     *
     * @param tasks the completed task list
     */
    void onPostProcessSucceeded(@NonNull List<KpiPostProcessorResult> tasks);


    /**
     * Called when max attempts is exceeded for {@link KpiPostProcessor}
     *
     * @param callable                  The {@link KpiPostProcessingTrackerFile}
     */
    void onPostProcessMaxAttemptsExceeded(@NonNull KpiPostProcessingTrackerFile callable);
}
