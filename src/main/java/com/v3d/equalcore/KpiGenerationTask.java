/*
 * Runs the UPDATE_ALARM_GENERATE_KPI statistics action on the inherited actionExecutor and passes
 * its failure or completion, with this task, to the TaskListener. The Future from the submission
 * is kept so that stop can cancel it with interruption.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.application.statistics.ApplicationStatisticsActionExecutor;

import java.util.concurrent.Future;

/**
 * Task that schedules KPI generation and reports failure and completion to its callback.
 */
public class KpiGenerationTask extends ApplicationStatisticsCollectionTask
{
    public Future generateKpisFuture;
    
    public KpiGenerationTask(Context context, ThreadPoolExecutorExtended taskExecutor, DataCollectionConfig config, KpiProviderHost kpiStore, KpiAnonymousFilter anonymousFilter,
                             SdkCubeDatabase statisticsDatabase)
    {
        super(context, taskExecutor, config, kpiStore, statisticsDatabase, anonymousFilter);
    }

    @Override
    public void executeTask(final TaskListener callback)
    {
        EQLog.v("V3D-APP-STATS", "Executing Task : GENERATE_KPIS");
        // Each call replaces the stored Future, so stop cancels only the latest submission.
        generateKpisFuture = actionExecutor.submitAction(ApplicationStatisticsActionExecutor.Action.UPDATE_ALARM_GENERATE_KPI, new ActionCallback()
        {
            @Override
            public void onActionFailed()
            {
                callback.onTaskFailed(KpiGenerationTask.this);
            }

            @Override
            public void onActionDone()
            {
                callback.onTaskDone(KpiGenerationTask.this);
            }
        });
    }

    @Override
    public void stop()
    {
        // Before executeTask there is nothing to cancel. cancel(true) may interrupt the action if
        // it is running.
        if (generateKpisFuture != null)
        {
            generateKpisFuture.cancel(true);
        }
    }
}
