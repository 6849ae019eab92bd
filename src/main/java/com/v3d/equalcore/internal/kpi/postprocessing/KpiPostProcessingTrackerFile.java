/*
 * Pairs a decoded PostProcessingTracker with the file it came from, and builds from that tracker a
 * list of per-step post-processor configurations. Wire messages are immutable, so the tracker is
 * never edited in place: incrementRetry rebuilds the affected sub-configuration and the whole
 * tracker, then swaps the reference. The configuration list is fixed at construction, while the
 * tracker reference can be replaced later by processors. Nothing here writes the tracker back to
 * the file.
 */
package com.v3d.equalcore.internal.kpi.postprocessing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.postprocessing.reversegeocoding.ReverseGeocodingPostProcessorConfiguration;
import com.v3d.equalcore.internal.kpi.postprocessing.scoring.MSCoreKpiPostProcessorConfiguration;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;
import com.v3d.postprocessingkpi.proto.model.ReverseGeocodingConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a post processing tracker file
 */
public class KpiPostProcessingTrackerFile {
    /**
     * The post processor configurations
     */
    @NonNull
    private final List<KpiPostProcessorConfiguration<?, ? extends KpiPostProcessor<?, ?>>> mKpiPostProcessorConfigurations = new ArrayList<>();

    /**
     * The post processing tracker file
     */
    @NonNull
    private final File mFile;

    /**
     * The post processing tracker
     */
    @NonNull
    private PostProcessingTracker mPostProcessingTracker;

    /**
     * @param file               the file
     * @param postProcessingTracker the post processing tracker
     */
    public KpiPostProcessingTrackerFile(@NonNull File file, @NonNull PostProcessingTracker postProcessingTracker) {
        mFile = file;
        mPostProcessingTracker = postProcessingTracker;

        // An mscore configuration is added before a reverse geocoding one, so the list keeps that
        // order when both are present; with neither present the list stays empty.
        if (postProcessingTracker.mscore_configuration != null) {
            add(new MSCoreKpiPostProcessorConfiguration(postProcessingTracker.mscore_configuration));
        }

        if (postProcessingTracker.reverse_geocoding_configuration != null) {
            add(new ReverseGeocodingPostProcessorConfiguration(postProcessingTracker.reverse_geocoding_configuration));
        }
    }

    /**
     * Add {@link KpiPostProcessorConfiguration}
     * @param kpiPostProcessorConfiguration The kpi post processor configuration to add
     */
    private void add(@Nullable KpiPostProcessorConfiguration<?, ? extends KpiPostProcessor<?, ?>> kpiPostProcessorConfiguration) {
        // Keeps null entries out of the list, so callers iterating it need no null checks.
        if (kpiPostProcessorConfiguration != null) {
            mKpiPostProcessorConfigurations.add(kpiPostProcessorConfiguration);
        }
    }

    /**
     * @return The post processing tracker file
     */
    @NonNull
    public File getFile() {
        return mFile;
    }

    /**
     * @return {@link #mKpiPostProcessorConfigurations}
     */
    @NonNull
    public List<KpiPostProcessorConfiguration<?, ? extends KpiPostProcessor<?, ?>>> getKpiPostProcessorConfigurations() {
        // Returns the live list rather than a copy, so changes made by a caller are seen by every
        // other holder of this object.
        return mKpiPostProcessorConfigurations;
    }

    /**
     * @return {@link #mPostProcessingTracker}
     */
    @NonNull
    public PostProcessingTracker getPostProcessingTracker() {
        return mPostProcessingTracker;
    }

    /**
     * The counter on the configuration object is bumped first, and its new value is then copied
     * into the tracker. For example, a retry going from 1 to 2 yields an mscore_configuration with
     * retry=2 and all other fields kept. A configuration of neither checked type only changes its
     * own counter and leaves the tracker untouched.
     */
    public void incrementRetry(KpiPostProcessorConfiguration kpiPostProcessorConfiguration) {
        kpiPostProcessorConfiguration.incrementRetry();

        if (kpiPostProcessorConfiguration instanceof MSCoreKpiPostProcessorConfiguration) {
            // Relies on the current tracker still holding an mscore_configuration; a tracker
            // swapped in without one would make this call fail.
            MScoreConfiguration mScoreConfiguration = mPostProcessingTracker.mscore_configuration.newBuilder()
                    .retry(kpiPostProcessorConfiguration.getRetry())
                    .build();

            // The whole tracker must be rebuilt because its fields cannot be reassigned.
            updatePostProcessingTracker(mPostProcessingTracker.newBuilder()
                    .mscore_configuration(mScoreConfiguration)
                    .build());
        }
        if (kpiPostProcessorConfiguration instanceof ReverseGeocodingPostProcessorConfiguration) {
            ReverseGeocodingConfiguration reverseGeocodingConfiguration = mPostProcessingTracker.reverse_geocoding_configuration.newBuilder()
                    .retry(kpiPostProcessorConfiguration.getRetry())
                    .build();

            updatePostProcessingTracker(mPostProcessingTracker.newBuilder()
                    .reverse_geocoding_configuration(reverseGeocodingConfiguration)
                    .build());
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this; the effect is the same as
     * updatePostProcessingTracker.
     */
    public void setPostProcessingTracker(@NonNull PostProcessingTracker mPostProcessingTracker) {
        this.mPostProcessingTracker = mPostProcessingTracker;
    }

    @Override
    public String toString() {
        return "KpiPostProcessingTrackerFile{" +
                "mFile=" + mFile +
                ", mPostProcessingTracker=" + mPostProcessingTracker +
                ", mKpiPostProcessorConfigurations=" + mKpiPostProcessorConfigurations +
                '}';
    }

    /**
     * Updates the  {@link #mPostProcessingTracker}
     * @param postProcessingTracker The post processing tracker
     */
    public void updatePostProcessingTracker(@NonNull PostProcessingTracker postProcessingTracker) {
        mPostProcessingTracker = postProcessingTracker;
    }
}
