package com.v3d.equalcore.internal.configuration.model.scenario.step;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.CoverageStepExecutor;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQCoverageStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.List;

/**
 * Coverage service step configuration. WiFi mode is always disabled and no network is required.
 *
 * @see BaseStepConfig
 */
public class CoverageStepConfig extends BaseStepConfig implements EQCoverageStepDetail {

    /**
     * Constructor.
     *
     * @param mustByPassUserActivity define if the service launch must by done by pass user activity
     * @param triggers               defines the service launch triggers to handle
     * @param filters                defines the network context filters to handle
     * @param gps                    defines the GPS configuration to apply to service launch
     * @param roamingMode            defines when to activate roaming for the service launch
     */
    public CoverageStepConfig(boolean mustByPassUserActivity,
                              @NonNull List<StepTriggerConfig> triggers,
                              @NonNull List<StepFilterConfig> filters,
                              GpsConfiguration gps,
                              @NonNull RoamingMode roamingMode) {
        // WiFi mode is fixed to false here, whatever the caller configures. The gps argument
        // carries no @NonNull, yet it is forwarded to a getter that promises non-null.
        super(mustByPassUserActivity, false, triggers, filters, gps, roamingMode);
    }

    @Override
    public EQService getService() {
        return EQService.COVERAGE;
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
        // Unlike the FTP, HTTP, Ping and Pause executors, the coverage executor also receives the
        // PermissionChecker. The argument order differs from the interface method, with the
        // permission checker passed last.
        return new CoverageStepExecutor(context,
                this,
                anonymousFilter,
                stepOptions,
                managerRegistry,
                kpiProviderHost,
                enrichmentPlugins,
                looper,
                permissionChecker);
    }

    /**
     * Coverage steps never require network, so a network-availability check does not block them.
     */
    @Override
    public boolean requiresNetwork() {
        return false;
    }
}
