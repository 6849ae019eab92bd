/*
 * Submits tasks to Android's JobScheduler with no network requirement. canRun adds to the base
 * checks that the criteria need neither exact timing nor a network, and isEligible builds the job
 * from the base class's builder, forces NETWORK_TYPE_NONE and submits it. isEligible returns true
 * only when the scheduler accepts the job.
 */
package com.v3d.equalcore;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 *
 * Assign task to JobScheduler.
 *
 */
public class NoNetworkJobSchedulerTask extends AbstractJobSchedulerTask {


	public NoNetworkJobSchedulerTask(Context context, PermissionChecker scenarioConfig) {
		super(context, scenarioConfig);
	}
	
	@Override
	public int getId() {
		// Fixed id for this scheduler flavour; it must differ from the ids of sibling task types.
		return 3000;
	}
	
	@Override
	public boolean canRun(ScheduleCriteria scheduleCriteria) {
		// Only tasks needing neither exact timing nor a network
		return super.canRun(scheduleCriteria) && !scheduleCriteria.isExactTimeRequired() && !scheduleCriteria.isNetworkRequired();
	}
	
	@Override
	public boolean isEligible(ScheduleCriteria scheduleCriteria) {
		EQLog.d("V3D-TASK-MANAGER", "Job Scheduler requested ("+scheduleCriteria+")");
		// The service may be unavailable, in which case scheduling is reported as failed.
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

		if (scheduler != null) {
			// Setting the network type after the base builder overrides any network type it set
			// earlier, so these jobs never wait for connectivity.
			JobInfo jobInfo = createJobInfoBuilder(scheduleCriteria)
	        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
	        .build();
			EQLog.d("V3D-TASK-MANAGER","Commit job eligible for execution in : "+jobInfo.getMinLatencyMillis());
			// Commit the job
			int result = scheduler.schedule(jobInfo);

			// Any result other than RESULT_SUCCESS, like a missing scheduler service, falls
			// through to the failure log and false.
			if (result == JobScheduler.RESULT_SUCCESS) {
				EQLog.d("V3D-TASK-MANAGER", "Scheduling successful");
				return true;
			}
		}

		EQLog.d("V3D-TASK-MANAGER", "Error scheduling");
		return false;
	}
}
