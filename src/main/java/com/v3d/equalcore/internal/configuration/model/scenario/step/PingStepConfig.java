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
import com.v3d.equalcore.PingStepExecutor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.List;

/**
 * Ping service step configuration, defining the ping target and timeout.
 *
 * @see BaseStepConfig
 */
public class PingStepConfig extends BaseStepConfig {

    /**
     * receiver host for sent ping packet
     **/
    @NonNull
    public final String mUrl;

    /**
     * timeout before to consider ping packet lost
     **/
    public final int mTimeout;

    /**
     * Constructor.
     *
     * @param mustByPassUserActivity define if the service launch must by done by pass user activity
     * @param wiFiModeEnabled        define if the step must be run in WiFi mode
     * @param triggers               defines the service launch triggers to handle
     * @param filters                defines the network context filters to handle
     * @param gps                    defines the GPS configuration to apply to service launch
     * @param url                    receiver host for sent ping packet
     * @param timeout                timeout before to consider ping packet lost
     * @param roamingMode            defines when to activate roaming for the service launch
     */
    public PingStepConfig(boolean mustByPassUserActivity, boolean wiFiModeEnabled,
                   @NonNull List<StepTriggerConfig> triggers, @NonNull List<StepFilterConfig> filters,
                   @NonNull GpsConfiguration gps, @NonNull String url,
                   int timeout, @NonNull RoamingMode roamingMode) {
        super(mustByPassUserActivity, wiFiModeEnabled, triggers, filters, gps, roamingMode);
        // The url is stored as given; it is not validated or resolved here.
        mUrl = url;
        // The timeout is an int with no unit or range check in this class; zero or negative values
        // are stored unchanged.
        mTimeout = timeout;
    }

    @Override
    public EQService getService() {
        return EQService.PING;
    }

    /**
     * Ping steps always require network.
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
        // The PermissionChecker parameter is accepted but not forwarded to the ping executor.
        return new PingStepExecutor(context,
                this,
                anonymousFilter,
                stepOptions,
                managerRegistry,
                kpiProviderHost,
                enrichmentPlugins,
                looper);
    }

    /**
     * Get the timeout before to consider ping packet lost.
     *
     * @return timeout before to consider ping packet lost
     */
    public int getTimeout() {
        // This is the per-packet loss timeout, separate from the timeouts held by each
        // StepTriggerConfig in getTriggers().
        return mTimeout;
    }

    /**
     * Get the receiver host for sent ping packet.
     *
     * @return receiver host for sent ping packet
     */
    @NonNull
    public String getUrl() {
        return mUrl;
    }
}
