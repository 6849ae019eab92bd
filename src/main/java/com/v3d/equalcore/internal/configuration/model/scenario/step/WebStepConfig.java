/*
 * Holds the settings of a web step, a target URL string and a timeout, on top of the shared step
 * settings sent to the base class. getStepExecutor passes this config to a new WebStepExecutor.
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
import com.v3d.equalcore.WebStepExecutor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickWebStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.List;

public class WebStepConfig extends BaseStepConfig implements EQOnClickWebStepDetail {

    /**
     * Kept as a plain string and not parsed into a URL, so no format check happens at
     * construction.
     */
    @NonNull
    public final String url;
    public final int timeOut;

    public WebStepConfig(final boolean byPassForeground, final boolean wiFiModeEnabled, @NonNull final List<StepTriggerConfig> triggers,
                         @NonNull final List<StepFilterConfig> filters,
                         @NonNull final GpsConfiguration gpsConfiguration,
                         @NonNull final String url, final int timeOut, @NonNull RoamingMode roamingMode) {

        super(byPassForeground, wiFiModeEnabled, triggers, filters, gpsConfiguration, roamingMode);
        this.url = url;
        this.timeOut = timeOut;
    }

    @Override
    public EQService getService() {
        // Every web step reports the WEB service.
        return EQService.WEB;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions options, @NonNull PermissionChecker permissionChecker, @NonNull KpiAnonymousFilter anonymousFilter, @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost, @Nullable List<KpiEnrichmentPlugin> kpiEnrichmentPlugins, @NonNull Looper handlerLooper) {
        // A new executor is created on each call; the permission checker is not passed on.
        return new WebStepExecutor(context, this, anonymousFilter, options, managerRegistry, kpiProviderHost, kpiEnrichmentPlugins, handlerLooper);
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
    public String getUrl() {
        return url;
    }
}
