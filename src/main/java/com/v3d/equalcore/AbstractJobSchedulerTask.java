/*
 * Trigger base that runs through the Android JobScheduler. createJobInfoBuilder prepares a job for
 * SchedulerJobService keyed by the trigger id. isRunning and stop find this trigger's pending jobs
 * by comparing getPairBase of each job id with getId.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.trigger.utils.SchedulerJobService;

public abstract class AbstractJobSchedulerTask extends Trigger {

    public AbstractJobSchedulerTask(Context context, PermissionChecker permissionChecker) {
        super(context, permissionChecker);
    }

    public static boolean isSupported() {
        return true;
    }

    @Override
    public boolean canRun(ScheduleCriteria input) {
        // The criteria are not read; only the platform level decides, Android 8.0 (API 26) or
        // later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public boolean isRunning() {
        // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if(null != jobScheduler) {
            for(JobInfo job : jobScheduler.getAllPendingJobs()) {
                if (getPairBase(job.getId()) == getId()) {

                    return true;
                }
            }

            return false;
        }

        // Without a scheduler service the answer comes from the Trigger base class.
        return super.isRunning();
    }

    public JobInfo.Builder createJobInfoBuilder(ScheduleCriteria criteria) {
        JobInfo.Builder builder = new JobInfo.Builder(criteria.getTriggerId(), new ComponentName(context.getPackageName(), SchedulerJobService.class.getName()));

        // Delay until the start time, never negative: a start 60000 ms ahead waits 60000 ms, and a
        // start in the past runs at once.
        builder.setMinimumLatency(Math.max(0, criteria.getStartTimestamp() - System.currentTimeMillis()));
        // Failed runs are retried after 30 s, with the wait growing linearly on each further
        // failure.
        builder.setBackoffCriteria(30000, JobInfo.BACKOFF_POLICY_LINEAR);

        // A job persisted across reboots needs this permission; without it the job lasts only
        // until the device restarts.
        if(dependencyHub.isPermissionGranted(Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            builder.setPersisted(true);
        }

        return builder;
    }

    @Override
    public void stop() {
        EQLog.v("V3D-TASK-MANAGER", "cleanUp");

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");

        if (jobScheduler != null) {
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                int jobId = job.getId();
                if (getPairBase(jobId) == getId()) {
                    EQLog.v("V3D-TASK-MANAGER", "job "+jobId+" is cancel");
                    jobScheduler.cancel(jobId);
                }
            }
        }
    }
}
