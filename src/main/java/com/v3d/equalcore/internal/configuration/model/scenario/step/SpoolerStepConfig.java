/*
 * Configures a spooler step that takes only the roaming mode from its caller and fixes everything
 * else: foreground bypass on, Wi-Fi mode off, no triggers, no filters and a default GPS
 * configuration. getStepExecutor passes this config to a new SpoolerStepExecutor.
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
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickSpoolerStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.internal.scenario.step.spooler.SpoolerStepExecutor;

import java.util.ArrayList;
import java.util.List;

public class SpoolerStepConfig extends BaseStepConfig implements EQOnClickSpoolerStepDetail {

    public SpoolerStepConfig(@NonNull RoamingMode roamingMode) {
        // Each instance gets its own new empty trigger and filter lists, so instances never share
        // those lists.
        super(true, false, new ArrayList<StepTriggerConfig>(), new ArrayList<StepFilterConfig>(),
                new GpsConfiguration(),roamingMode);
    }

    @Override
    public EQService getService() {
        // Reports no service, so callers that read getService must handle null for this step type.
        return null;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions options,
                                              @NonNull PermissionChecker permissionChecker, @NonNull KpiAnonymousFilter anonymousFilter,
                                              @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> kpiEnrichmentPlugins, @NonNull Looper handlerLooper) {

        // A new executor is created on each call; the permission checker is not passed on, while
        // the anonymous filter, options, registry, host, optional plugins and looper are.
        return new SpoolerStepExecutor(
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
}
