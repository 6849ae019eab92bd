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
public class MidnightTask extends ApplicationStatisticsManager2 {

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
	public MidnightTask(Context context, TaskExecutor pExecutor,
						DataCollectionConfig pDataCollectionConfig, KpiProviderHost providers, KpiAnonymousFilter anonymousFilter,
						StatisticsDatabase aggregatedKpiDatabase) {
		super(context, pExecutor, pDataCollectionConfig, providers, aggregatedKpiDatabase, anonymousFilter);
	}

	@Override
	public void executeTask(final TaskCallback callback) {

		EQLog.v("V3D-APP-STATS", "Executing Task : MIDNIGHT_TASK");

		//Add generate alarm Action to executor
		// Use Executor (in case of change in configuration which cancel the Future or stop() called)
		pendingFuture = mActionExecutor.submitAction(ApplicationStatisticsActionExecutor.Action.UPDATE_ALARM_GENERATE_KPI, new Lifecycle2() {

			@Override
			public void start() {
				// The callback reports this task, not the inner lifecycle, as started.
				callback.onTaskStarted(MidnightTask.this);
			}

			@Override
			public void stop() {
				callback.onTaskStopped(MidnightTask.this);				
			}
		});
	}

	@Override
	public void stop() {
		//Cancel the Future
		if(pendingFuture != null) pendingFuture.cancel(true);
	}
}
