package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.application.statistics.ApplicationStatisticsActionExecutor;

import java.util.concurrent.Future;

/**
 * Midnight task to run every day at midnight
 *
 *
 */
public class MidnightTask extends ApplicationStatisticsCollectionTask {

	// Future used to cancel alarm Action if needed
	public Future pendingFuture;

	/**
	 * Constructor
	 * @param context
	 * @param pExecutor
	 * @param pDataCollectionConfig
	 * @param providers
	 * @param anonymousFilter
	 * @param aggregatedKpiDatabase
	 */
	public MidnightTask(Context context, ThreadPoolExecutorExtended pExecutor,
						DataCollectionConfig pDataCollectionConfig, KpiProviderHost providers, KpiAnonymousFilter anonymousFilter,
						SdkCubeDatabase aggregatedKpiDatabase) {
		super(context, pExecutor, pDataCollectionConfig, providers, aggregatedKpiDatabase, anonymousFilter);
	}

	@Override
	public void executeTask(final TaskListener callback) {

		EQLog.v("V3D-APP-STATS", "Executing Task : MIDNIGHT_TASK");

		//Add generate alarm Action to executor
		// Use Executor (in case of change in configuration which cancel the Future or stop() called)
		pendingFuture = actionExecutor.submitAction(ApplicationStatisticsActionExecutor.Action.UPDATE_ALARM_GENERATE_KPI, new ActionCallback() {

			@Override
			public void onActionFailed() {
				// The callback reports this task, not the inner lifecycle, as failed.
				callback.onTaskFailed(MidnightTask.this);
			}

			@Override
			public void onActionDone() {
				callback.onTaskDone(MidnightTask.this);				
			}
		});
	}

	@Override
	public void stop() {
		//Cancel the Future
		if(pendingFuture != null) pendingFuture.cancel(true);
	}
}
