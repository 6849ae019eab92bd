/*
 * Hands a task to the Android JobScheduler when its criteria allow it. canRun accepts only tasks
 * that need a network and no exact time. isEligible then builds a job from those criteria and
 * submits it, and the job may run on any network type.
 */
package com.v3d.equalcore;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class JobSchedulerTask extends AbstractJobSchedulerTask {

    public JobSchedulerTask(Context context, PermissionChecker mChecker) {
        super(context, mChecker);
    }

    @Override
    public boolean canRun(ScheduleCriteria criteria) {
        return super.canRun(criteria) && !criteria.isExactTimeRequired() && criteria.isNetworkRequired();
    }

    @Override
    public boolean isEligible(ScheduleCriteria criteria) {
        EQLog.d("V3D-TASK-MANAGER", "Job Scheduler requested (" + criteria + ")");

        // A null service and a schedule result other than RESULT_SUCCESS both fall through to the
        // error log and return false.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            JobInfo job = createJobInfoBuilder(criteria)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();

            // Logs the minimum latency that createJobInfoBuilder set from the criteria.
            EQLog.d("V3D-TASK-MANAGER", "Commit job eligible for execution in : " + job.getMinLatencyMillis());

            int resultCode = jobScheduler.schedule(job);

            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                EQLog.d("V3D-TASK-MANAGER", "Scheduling successful");

                // Successfully schedule the job.
                return true;
            }
        }
        EQLog.d("V3D-TASK-MANAGER", "Error scheduling");

        return false;
    }

    @Override
    public int getId() {
        return 3_010;
    }
}
