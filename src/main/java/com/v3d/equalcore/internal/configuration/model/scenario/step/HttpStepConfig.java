package com.v3d.equalcore.internal.configuration.model.scenario.step;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.HttpStepExecutor;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.HashMap;
import java.util.List;

/**
 * HTTP service step configuration.<br>
 * <br>
 * HTTP service configuration details per network technology are defined in {@link
 * HttpStepDetailConfig}.
 *
 * @see BaseStepConfig
 */
public class HttpStepConfig extends BaseStepConfig implements EQOnClickThroughputStepDetail {

    /**
     * direction for which configurations was designed
     **/
    public final EQDirection direction;

    /**
     * is latency measurement active
     **/
    public final boolean latencyEnabled;

    /**
     * technology-aware configurations details
     **/
    public final HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> details;

    /**
     * Constructor.
     *
     * @param mustByPassUserActivity define if the service launch must by done by pass user activity
     * @param wiFiModeEnabled        define if the step must be run in WiFi mode
     * @param triggers               defines the service launch triggers to handle
     * @param filters                defines the network context filters to handle
     * @param gps                    defines the GPS configuration to apply to service launch
     * @param direction              direction for which configurations was designed
     * @param latencyEnabled         define if the latency measurement is active
     * @param details                defines the technology-aware configurations details, indexed
     *                               by network technology
     * @param roamingMode            defines when to activate roaming for the service launch
     */
    public HttpStepConfig(boolean mustByPassUserActivity, boolean wiFiModeEnabled,
                   @NonNull List<StepTriggerConfig> triggers,
                   @NonNull List<StepFilterConfig> filters,
                   @NonNull GpsConfiguration gps,
                   @NonNull EQDirection direction,
                   boolean latencyEnabled,
                   @NonNull HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> details,
                   @NonNull RoamingMode roamingMode) {

        // The caller's WiFi mode is passed through unchanged, as in FtpStepConfig.
        super(mustByPassUserActivity, wiFiModeEnabled, triggers, filters, gps, roamingMode);
        this.direction = direction;
        this.latencyEnabled = latencyEnabled;
        // The details map is stored by reference, not copied, so later changes by the caller are
        // visible here.
        this.details = details;
    }

    @Override
    public EQService getService() {
        return EQService.HTTP;
    }

    /**
     * HTTP steps always require network.
     */
    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context,
                                              @NonNull StepOptions stepOptions,
                                              @NonNull PermissionChecker permissionChecker,
                                              @NonNull KpiAnonymousFilter anonymousFilter,
                                              @NonNull ManagerRegistry managerRegistry,
                                              @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> enrichmentPlugins,
                                              @NonNull Looper looper) {
        // The PermissionChecker parameter is accepted but not forwarded to the HTTP executor.
        return new HttpStepExecutor(context,
                this,
                anonymousFilter,
                stepOptions,
                managerRegistry,
                kpiProviderHost,
                enrichmentPlugins,
                looper);
    }

    /**
     * Gets the service launch throughput detail information according to the network technology
     * provided as input.
     *
     * @param networkGeneration network technology
     * @return service launch throughput detail information for the network technology provided as
     * input, or null if none
     */
    @Nullable
    public HttpStepDetailConfig getDetails(EQNetworkDetailedGeneration networkGeneration) {
        // Returns null for a generation that has no entry; callers must handle a missing
        // technology configuration.
        return this.details.get(networkGeneration);
    }

    /**
     * Get the service launch direction.
     *
     * @return the service launch direction
     */
    @NonNull
    public EQDirection getDirection() {
        return direction;
    }

    /**
     * Defines if latency measurement is active.
     *
     * @return true if latency measurement is active, false otherwise
     */
    public boolean isLatencyEnabled() {
        return latencyEnabled;
    }

    @NonNull
    public HashMap<EQNetworkDetailedGeneration, HttpStepDetailConfig> getDetails() {
        return details;
    }

    /**
     * Forwards to getDetails(generation), so a generation with no configuration yields null here
     * too.
     */
    @Override
    public EQOnClickThroughputStepDetailTechnology getStepDetail(EQNetworkDetailedGeneration networkDetailedGeneration) {
        return getDetails(networkDetailedGeneration);
    }

    /**
     * Only INCOMING is treated as download; any other direction returns false. The equals call
     * throws if direction is null.
     */
    @Override
    public boolean isDownload() {
        return direction.equals(EQDirection.INCOMING);
    }
}
