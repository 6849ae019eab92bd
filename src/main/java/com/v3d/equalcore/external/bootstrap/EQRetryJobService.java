/*
 * Runs as a scheduled job, set up by EQualOneApiClient.scheduleRetryJob, that connects to the SDK
 * and retries the DQA-ID request while the core reports it missing. onStartJob keeps the job alive
 * until jobFinished is called by a connection callback or by the retry listener. Acceptance,
 * disconnection or any other status ends the job for good, while a retry error ends it with a
 * reschedule request.
 */
package com.v3d.equalcore.external.bootstrap;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.v3d.equalcore.external.EQCoreStatus;
import com.v3d.equalcore.external.EQDqaIdListener;
import com.v3d.equalcore.external.exception.EQError;

/**
 * Job service used to retry the DQA-ID request.
 */
public class EQRetryJobService extends JobService implements EQConnectionCallbacks {

    /**
     * Client
     */
    public EQualOneApiClient apiClient;

    /**
     * The job parameters
     */
    public JobParameters jobParameters;

    @Override
    public boolean onStartJob(JobParameters params) {
        // This is stored before connecting because every later jobFinished call passes it.
        jobParameters = params;
        apiClient =
                new EQualOneApiClient.Builder(getApplicationContext()).addCallback(this).build();
        apiClient.connect();
        // Returning true keeps the job running until jobFinished is called asynchronously.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Signal to reschedule
        return true;
    }

    /**
     * The status is checked again because this method is public. retryOnFailure is false, so a
     * failure schedules no extra job through the client; the reschedule flag in onError covers
     * that case.
     */
    public final void retryDqaIdRequest() {
        if (apiClient != null && apiClient.getStatus() == EQCoreStatus.DQA_ID_MISSING) {
            apiClient.retryDqaIdRequest(new EQDqaIdListener() {
                @Override
                public void onDqaIdAccepted() {
                    jobFinished(jobParameters, false);
                }

                // The coupon callbacks leave the job running; only acceptance or an error finishes
                // it.
                @Override
                public void onCouponSuccess() {
                    /* Do nothing */
                }

                @Override
                public void onCouponFailed(EQError error) {
                    /* Do nothing */
                }

                @Override
                public void onError(EQError error) {
                    // true asks JobScheduler to run the job again later.
                    jobFinished(jobParameters, true);
                }
            }, false);
        } else {
            jobFinished(jobParameters, false);
        }
    }

    @Override
    public void onConnected() {
        if (apiClient != null && apiClient.getStatus() == EQCoreStatus.DQA_ID_MISSING) {
            retryDqaIdRequest();
        } else {
            jobFinished(jobParameters, false);
        }
    }

    @Override
    public void onDisconnected(int cause) {
        // Any disconnect cause ends the job without a reschedule.
        jobFinished(jobParameters, false);
    }
}
