/*
 * Holds the settings of a video streaming step: the provider, the video identifier, a timeout and
 * whether latency is measured, on top of the shared step settings sent to the base class. The
 * values are fixed at construction and read back through the getters. getStepExecutor builds a new
 * VideoStepExecutor that receives this config together with the runtime collaborators.
 */
package com.v3d.equalcore.internal.configuration.model.scenario.step;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.VideoStepExecutor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.List;

public class VideoStepConfig extends BaseStepConfig implements EQOnClickVideoStepDetail {

    @NonNull
    public final EQOnClickVideoStepDetail.EQVideoProvider provider;
    @NonNull
    public final String videoId;
    /**
     * Stored as supplied with no range or unit check here, and returned unchanged by getTimeOut.
     */
    public final int timeOut;
    /**
     * Read through the public field or isLatencyEnabled; this class does not act on it.
     */
    public final boolean latencyEnabled;

    public VideoStepConfig(final boolean byPassForeground, final boolean wiFiModeEnabled, @NonNull final List<StepTriggerConfig> triggers,
                           @NonNull final List<StepFilterConfig> filters,
                           @NonNull final GpsConfiguration gpsConfiguration, @NonNull final EQOnClickVideoStepDetail.EQVideoProvider provider,
                           @NonNull final String videoId, final int timeOut, final boolean latencyEnabled, @NonNull RoamingMode roamingMode) {

        super(byPassForeground, wiFiModeEnabled, triggers, filters, gpsConfiguration, roamingMode);
        this.provider = provider;
        this.videoId = videoId;
        this.timeOut = timeOut;
        this.latencyEnabled = latencyEnabled;
    }

    @NonNull
    @Override
    public EQVideoProvider getProvider() {
        return provider;
    }

    @Override
    public EQService getService() {
        // Every video step reports VIDEO_STREAMING, whatever the provider.
        return EQService.VIDEO_STREAMING;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions options, @NonNull PermissionChecker permissionChecker,
                                              @NonNull KpiAnonymousFilter anonymousFilter, @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> kpiEnrichmentPlugins,
                                              @NonNull Looper handlerLooper) {

        // A new executor is created on each call; of the parameters received, only the permission
        // checker is not passed on.
        return new VideoStepExecutor(
                context,
                this,
                anonymousFilter,
                options,
                managerRegistry,
                kpiProviderHost,
                kpiEnrichmentPlugins,
                handlerLooper);
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public int getTimeOut() {
        return timeOut;
    }

    @NonNull
    @Override
    public String getVideoId() {
        return videoId;
    }

    public boolean isLatencyEnabled() {
        return latencyEnabled;
    }
}
