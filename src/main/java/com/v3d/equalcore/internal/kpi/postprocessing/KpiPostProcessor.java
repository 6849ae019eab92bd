package com.v3d.equalcore.internal.kpi.postprocessing;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;
import com.v3d.android.library.logger.EQLog;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import java.util.concurrent.Callable;

/**
 * A KPI post processing
 *
 * @param <C> The configuration object
 * @param <T> The result object
 */
public abstract class KpiPostProcessor<C extends KpiPostProcessorConfiguration, T extends Message> {
    /**
     * Static, so every processor instance of every subclass shares this one lock.
     */
    private static final Object LOCK = new Object();
    private String TAG = "V3D-KPI-POSTPROCESSING";

    /**
     * The post processing tracker file
     */
    @NonNull
    protected final KpiPostProcessingTrackerFile mKpiPostProcessingTrackerFile;

    /**
     * The configuration for this processor
     */
    @NonNull
    protected final C mConfiguration;

    /**
     * The callback
     */
    @NonNull
    protected final KpiPostProcessorCallback mCallback;

    /**
     * Ctor
     *
     * @param trackerFile   The trackerFile
     * @param configuration The configuration
     * @param callback      The callback
     */
    public KpiPostProcessor(@NonNull KpiPostProcessingTrackerFile trackerFile, @NonNull C configuration, @NonNull KpiPostProcessorCallback callback) {
        mKpiPostProcessingTrackerFile = trackerFile;
        mConfiguration = configuration;
        mCallback = callback;
    }

    /**
     * Only fields that are set are printed, each prefixed with ", ".
     */
    public static String printMScoreConfiguration(MScoreConfiguration mScoreConfiguration) {
        StringBuilder stringBuilder = new StringBuilder();

        if (mScoreConfiguration.expiration != null) {
            stringBuilder.append(", expiration=");
            stringBuilder.append(mScoreConfiguration.expiration);
        }
        if (mScoreConfiguration.retry != null) {
            stringBuilder.append(", retry=");
            stringBuilder.append(mScoreConfiguration.retry);
        }
        if (mScoreConfiguration.max_retries != null) {
            stringBuilder.append(", max_retries=");
            stringBuilder.append(mScoreConfiguration.max_retries);
        }
        if (mScoreConfiguration.url != null) {
            stringBuilder.append(", url=");
            stringBuilder.append(mScoreConfiguration.url);
        }
        if (mScoreConfiguration.timeout != null) {
            stringBuilder.append(", timeout=");
            stringBuilder.append(mScoreConfiguration.timeout);
        }
        if (mScoreConfiguration.samples != null) {
            stringBuilder.append(", samples=");
            stringBuilder.append(mScoreConfiguration.samples);
        }
        if (mScoreConfiguration.mscore_step_config != null) {
            stringBuilder.append(", mscore_step_config=");
            stringBuilder.append(mScoreConfiguration.mscore_step_config);
        }
        if (mScoreConfiguration.sid != null) {
            stringBuilder.append(", sid=");
            stringBuilder.append(mScoreConfiguration.sid);
        }
        if (mScoreConfiguration.gps_enabled != null) {
            stringBuilder.append(", gps_enabled=");
            stringBuilder.append(mScoreConfiguration.gps_enabled);
        }
        if (mScoreConfiguration.api_version != null) {
            stringBuilder.append(", api_version=");
            stringBuilder.append(mScoreConfiguration.api_version);
        }
        if (mScoreConfiguration.port != null) {
            stringBuilder.append(", port=");
            stringBuilder.append(mScoreConfiguration.port);
        }

        // The leading ", " of the first field is replaced by the class name, e.g. ", retry=2"
        // becomes "MScoreConfiguration{retry=2}". With no fields set the builder is empty and the
        // replace just inserts the prefix.
        String mscoreConfiguration = stringBuilder.replace(0,2,"MScoreConfiguration{").append('}').toString();
        return mscoreConfiguration;
    }

    /**
     * @return the callable to get result of the post processing
     */
    public abstract Callable<KpiPostProcessorResult> getCallable();

    /**
     * Update internal tracker
     *
     * @param result The new object coming from the callable
     */
    @NonNull
    public abstract PostProcessingTracker internalUpdate(@NonNull T result);

    /**
     * Called to stop the {@link #getCallable()}
     */
    @CallSuper
    public void stop() {
        // Stopping still reports the step as completed, with no tracker update, so the callback
        // can move on.
        mCallback.onPostProcessStepCompleted(mKpiPostProcessingTrackerFile, mConfiguration, this);
    }

    /**
     * Update the post processing
     *
     * @param result the result to be used to update internal tracker
     * @return true once the update has been handled
     */
    public boolean update(@Nullable T result) {

        EQLog.v(TAG, "update()");
        // lock shared by all processors
        synchronized (LOCK) {
            // A null result still completes the step but leaves the tracker unchanged.
            if (result != null) {
                // The subclass derives a new tracker from the result; it is stored on the shared
                // tracker file before the callback reads it.
                PostProcessingTracker updatedTracker = internalUpdate(result);
                mKpiPostProcessingTrackerFile.setPostProcessingTracker(updatedTracker);
            }

            // The callback runs inside the lock, so it never overlaps another processor's update;
            // it must not block on work needing this lock.
            mCallback.onPostProcessStepCompleted(mKpiPostProcessingTrackerFile, mConfiguration, this);
        }
        // Always true, whether or not a result was applied.
        return true;
    }
}
