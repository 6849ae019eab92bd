/*
 * Fixes the start order of every scheduled job: onStartJob builds an SdkConfig and initialises
 * SafeModeManager, then hands over to the subclass, while onStopJob simply delegates.
 */
package com.v3d.equalcore;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Base JobService for scheduling
 */
public abstract class BaseJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        final SdkConfig config = new SdkConfig(getApplicationContext());

        // Runs before any subclass job code, since onStartJob is final and subclasses only
        // implement onStartJobProtected.
        SafeModeManager.init(getApplicationContext(), config);

        return onStartJobProtected(params);
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return onStopJobProtected(params);
    }

    // =========================================================================================================
    // ABSTRACT SECTION
    // =========================================================================================================

    public abstract boolean onStartJobProtected(final JobParameters params);

    public abstract boolean onStopJobProtected(final JobParameters params);


}
