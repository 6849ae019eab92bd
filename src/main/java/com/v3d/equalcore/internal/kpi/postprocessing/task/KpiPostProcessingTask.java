/*
 * Runs the KPI post-processing engine over each tracker file returned by the file utils, one file
 * after another on the calling thread, then reports completion to the listener. Stopping the task
 * only interrupts the engine.
 */
package com.v3d.equalcore.internal.kpi.postprocessing.task;

import androidx.annotation.NonNull;

import com.v3d.equalcore.BackgroundTask;
import com.v3d.equalcore.TaskListener;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;

public class KpiPostProcessingTask implements BackgroundTask
{
    @NonNull
    private final KpiPostProcessingFileUtils mKpiPostProcessingFileUtils;

    @NonNull
    private final KpiPostProcessorEngine mKpiPostProcessorEngine;

    public KpiPostProcessingTask(@NonNull KpiPostProcessingFileUtils pKpiPostProcessingFileUtils, @NonNull KpiPostProcessorEngine pKpiPostProcessorEngine)
    {
        mKpiPostProcessingFileUtils = pKpiPostProcessingFileUtils;
        mKpiPostProcessorEngine = pKpiPostProcessorEngine;
    }

    @Override
    public void executeTask(TaskListener taskListener)
    {
        // The listener is notified only after the loop ends, so if run throws, onTaskDone is never
        // reached. A stop() call interrupts the engine but does not itself break out of this loop.
        for (KpiPostProcessingTrackerFile file: mKpiPostProcessingFileUtils.getPostProcessingTrackerFile())
        {
            mKpiPostProcessorEngine.run(file);
        }

        taskListener.onTaskDone(this);
    }

    @Override
    public void stop()
    {
        mKpiPostProcessorEngine.interrupt();
    }
}
