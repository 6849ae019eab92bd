/*
 * Runs one application-statistics action, UPDATE_PROVIDERS, as a cancellable task. executeTask
 * submits the action to the inherited action executor and keeps the resulting future. The action's
 * failure or completion is relayed to the task listener, and stop cancels the future.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.application.statistics.ApplicationStatisticsActionExecutor;

import java.util.concurrent.Future;

/**
 * Runs the UPDATE_PROVIDERS action of application statistics as a task, reporting failure and
 * completion to the task callback.
 */
public class ApplicationStatsUpdateTask extends ApplicationStatisticsCollectionTask {

    /**
     * Null until executeTask runs, which is why stop checks it before cancelling.
     */
    public Future statsUpdateFuture;

    public ApplicationStatsUpdateTask(Context context, ThreadPoolExecutorExtended taskExecutor, DataCollectionConfig config, KpiProviderHost collectorManager, KpiAnonymousFilter kpiAnonymousFilter, SdkCubeDatabase db) {
        // The parent takes the database before the anonymous filter, which is the reverse of this
        // constructor's parameter order.
        super(context, taskExecutor, config, collectorManager, db, kpiAnonymousFilter);
    }

    @Override
    public void executeTask(final TaskListener callback) {
        EQLog.v("V3D-APP-STATS", "Executing Task : UPDATE_PROVIDERS");
        // Both callbacks pass this task, so the listener can tell which task ended.
        statsUpdateFuture = actionExecutor.submitAction(ApplicationStatisticsActionExecutor.Action.UPDATE_PROVIDERS, new ActionCallback() {
            @Override
            public void onActionFailed() {
                callback.onTaskFailed(ApplicationStatsUpdateTask.this);
            }

            @Override
            public void onActionDone() {
                callback.onTaskDone(ApplicationStatsUpdateTask.this);
            }
        });
    }

    @Override
    public void stop() {
        if (statsUpdateFuture!=null) {
            // cancel(true) interrupts the action if it is already running. No listener callback is
            // made from here.
            statsUpdateFuture.cancel(true);
        }
    }
}
