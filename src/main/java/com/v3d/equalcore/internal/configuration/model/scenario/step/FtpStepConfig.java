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
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.internal.scenario.step.ftp.FtpStepExecutor;

import java.util.HashMap;
import java.util.List;

/**
 * FTP service step configuration.<br>
 * <br>
 * FTP service configuration details per network technology are defined in {@link
 * FtpStepDetailConfig}.
 *
 * @see BaseStepConfig
 */
public class FtpStepConfig extends BaseStepConfig implements EQOnClickThroughputStepDetail {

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
    public final HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> details;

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
    public FtpStepConfig(boolean mustByPassUserActivity, boolean wiFiModeEnabled,
                  @NonNull List<StepTriggerConfig> triggers,
                  @NonNull List<StepFilterConfig> filters,
                  @NonNull GpsConfiguration gps, @NonNull EQDirection direction,
                  boolean latencyEnabled,
                  @NonNull HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> details,
                  @NonNull RoamingMode roamingMode) {
        // Unlike CoverageStepConfig, this class passes the caller's WiFi mode straight through.
        super(mustByPassUserActivity, wiFiModeEnabled, triggers, filters, gps, roamingMode);
        this.direction = direction;
        this.latencyEnabled = latencyEnabled;
        // The details map is kept by reference. Entries added or removed later by the caller
        // change what getDetails returns.
        this.details = details;
    }

    @Override
    public EQService getService() {
        return EQService.FTP;
    }

    /**
     * FTP steps always require network, whatever direction or details are set.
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
        // The PermissionChecker parameter is accepted but not forwarded to the FTP executor.
        return new FtpStepExecutor(context,
                this,
                anonymousFilter,
                stepOptions,
                managerRegistry,
                kpiProviderHost,
                enrichmentPlugins,
                looper);
    }

    /**
     * Gets the service launch configuration details according to the network technology provided
     * as input.
     *
     * @param networkGeneration network technology
     * @return service launch configuration details for the network technology provided as input,
     * or null if none
     */
    @Nullable
    public FtpStepDetailConfig getDetails(EQNetworkDetailedGeneration networkGeneration) {
        // Returns null when the map has no entry for the given generation, including when the
        // argument is null. HashMap permits a null key, so a null entry is possible only if the
        // map holds one.
        return details.get(networkGeneration);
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
     * Defines if the latency measurement is active.
     *
     * @return true if latency measurement is active, false otherwise
     */
    public boolean isLatencyEnabled() {
        return latencyEnabled;
    }

    @NonNull
    public HashMap<EQNetworkDetailedGeneration, FtpStepDetailConfig> getDetails() {
        return details;
    }

    /**
     * Forwards to getDetails, so a generation without configuration yields null for the step
     * detail too.
     */
    @Override
    public EQOnClickThroughputStepDetailTechnology getStepDetail(EQNetworkDetailedGeneration networkDetailedGeneration) {
        return getDetails(networkDetailedGeneration);
    }

    @Override
    public boolean isDownload() {
        // Only INCOMING counts as download; every other direction value reports false. The equals
        // call throws if direction is null.
        return direction.equals(EQDirection.INCOMING);
    }
}
