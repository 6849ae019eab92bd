package com.v3d.equalcore.internal.configuration.model.scenario;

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
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.io.Serializable;
import java.util.List;

/**
 * Defines the configuration details common to any step. A step is a service launch programmed to be
 * executed by the equal.core SDK. Every step must provide its own step executor, so that step
 * configuration and step executor could be found together.
 */
public interface StepConfig extends Serializable, EQOnClickStepDetail {

    /**
     * Defines the triggers managed by the step. Each trigger is configured with the event that must
     * cause service launch, together with a timeout.
     *
     * @return the list of {@link StepTriggerConfig} to apply during the step
     */
    @NonNull List<StepTriggerConfig> getTriggers();

    /**
     * Return the list of the filters to apply before to execute the step. Such filters define the
     * network context that the step requires to yield the configured service.
     *
     * @return the list of the filters to apply before to execute the step
     */
    @NonNull List<StepFilterConfig> getFilters();

    /**
     * Defines when to active roaming in the scenario.
     *
     * @return how to evaluate activation and de-activation of roaming
     */
    @NonNull RoamingMode getRoamingMode();

    /**
     * Define if the service has going to be executed even the user is active.
     */
    boolean isMustByPassUserActivity();

    /**
     * Get the GPS configuration associated with the step.
     *
     * @return device GPS configuration to apply or not before step launch
     */
    @NonNull GpsConfiguration getGps();

    /**
     * Define if the step must be run in WiFi mode.
     */
    boolean isWiFiModeEnabled();

    /**
     * Get a step executor for the current configuration associated with an object wired with the
     * ManagerRegistry and Looper of the SDK so that to be programmed to execute the step.
     *
     * @return a {@link EQBaseStepExecutor} for the current configuration
     */
    @NonNull EQBaseStepExecutor getStepExecutor(@NonNull Context context,
                                                @NonNull StepOptions stepOptions,
                                                @NonNull PermissionChecker permissionChecker,
                                                @NonNull KpiAnonymousFilter anonymousFilter,
                                                @NonNull ManagerRegistry managerRegistry,
                                                @NonNull KpiProviderHost kpiProviderHost,
                                                @Nullable List<KpiEnrichmentPlugin> enrichmentPlugins,
                                                @NonNull Looper looper);

    /**
     * Checks that network is required for the current configuration.
     *
     * @return true if network is required, false otherwise
     */
    boolean requiresNetwork();

}
