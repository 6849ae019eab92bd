/*
 * Manager that starts user metric processing once the statistics database reports ready. start
 * only registers a listener. The bearer processor is created and started in the ready callback,
 * and a failure to create it stops the service. stop halts every processor in the list and then
 * empties it.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.Iterator;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class UserMetricsService extends AbstractManager {
	
	public ArrayList processors = new ArrayList();

	public final KpiProviderHost callback;
	public UserMetricProcessor mainProcessor;

	public UserMetricsService(Context context, BooleanCriterion canRunCriterion, KpiProviderHost cb) {
		super(context, canRunCriterion);
		this.callback = cb;
	}

	@Override
	public String getName() {
		return "UserMetrics";
	}

	@Override
	public void start() {
		EQLog.v("UserMetricsService", "starting : UserMetrics");
		DatabaseRegistry.getInstance().getStatisticsRegistry().addListener(new CubeProvider.DatabaseCallback() {
			@Override
			public void onDatabaseReady() {
				EQLog.v("UserMetricsService", "DB ready : starting : UserMetrics");
				try {
					// createProcessor receives 0. The processor is kept both as mainProcessor and
					// in the list, so stop can reach it.
					mainProcessor = new BearerMetricProcessorFactory(DatabaseRegistry.getInstance().getStatisticsRegistry(), callback).createProcessor(0);
					processors.add(mainProcessor);
					for (Iterator it = processors.iterator(); it.hasNext();) {
						UserMetricProcessor processor = (UserMetricProcessor) it.next();
						if (processor != null) {
							processor.start();
						}
					}
				} catch (NotInitializedException e) {
					EQLog.e("UserMetricsService", "Failed to create processors, stop the service");
					UserMetricsService.this.stop(null);
				}
			}

			@Override
			public void onDatabaseOpen(SQLiteDatabase database) {
			}
		});
	}

	@Override
	public void stop(EQKpiEvents evt) {
		EQLog.v("UserMetricsService", "stopping : UserMetrics");
		// stop clears the list but leaves mainProcessor set, so getProcessor still returns the
		// stopped processor afterwards.
		for (Iterator it = processors.iterator(); it.hasNext();) {
			UserMetricProcessor processor = (UserMetricProcessor) it.next();
			processor.stop();
		}
		processors.clear();
	}

	/**
	 * Returns null until the database ready callback has built the processor.
	 */
	public UserMetricProcessor getProcessor() {
		return mainProcessor ;
	}
}
