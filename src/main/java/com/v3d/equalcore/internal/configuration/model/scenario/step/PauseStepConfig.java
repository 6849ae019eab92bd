/*
 * Pause step that holds only a duration; apart from the caller's roaming mode, it fills every base
 * step field with a fixed value: user activity bypass on, WiFi mode off and a new GPS
 * configuration. getStepExecutor hands this config to a PauseStepExecutor, and getTime gives the
 * on-click step detail view the same duration.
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
import com.v3d.equalcore.PauseStepExecutor;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickPauseStepDetail;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Pause step configuration: no triggers, no filters, default GPS configuration, and no service.
 */
public class PauseStepConfig extends BaseStepConfig implements EQOnClickPauseStepDetail {

    /**
     * Stored once and returned unchanged by both getDuration and getTime.
     */
    public final int duration;

    public PauseStepConfig(int duration, @NonNull RoamingMode roamingMode) {
        // Each instance gets its own empty lists, so no two pause steps share trigger or filter
        // lists.
        super(true, false, new ArrayList<>(), new ArrayList<>(), new GpsConfiguration(), roamingMode);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public EQService getService() {
        // Callers of getService must expect null for a pause step.
        return null;
    }

    @Override
    public boolean requiresNetwork() {
        // Like the coverage step, a pause does not ask for a network.
        return false;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions stepOptions, @NonNull PermissionChecker permissionChecker, @NonNull KpiAnonymousFilter anonymousFilter, @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost, @Nullable List<KpiEnrichmentPlugin> enrichmentPlugins, @NonNull Looper looper) {
        // Arguments follow the same order as the FTP, HTTP and ping executors, with this config
        // second.
        return new PauseStepExecutor(context, this, anonymousFilter, stepOptions, managerRegistry, kpiProviderHost, enrichmentPlugins, looper);
    }

    @Override
    public int getTime() {
        return duration;
    }
}
