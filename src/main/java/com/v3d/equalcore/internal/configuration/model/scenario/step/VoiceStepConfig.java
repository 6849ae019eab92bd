/*
 * Holds the settings of a voice call step: the number to dial, a timeout, an SLM flag and extra
 * time for SLM computation, on top of the shared step settings sent to the base class. The values
 * are fixed at construction and read back through the getters. getStepExecutor builds a
 * VoiceStepExecutor that, unlike the other step configs here, also receives the permission
 * checker.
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
import com.v3d.equalcore.VoiceStepExecutor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVoiceStepDetail;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.List;

public class VoiceStepConfig extends BaseStepConfig implements EQOnClickVoiceStepDetail {

    public final boolean slmEnabled;
    @NonNull
    public final String phoneNumber;
    public final int timeOut;
    /**
     * Extra time allowed for SLM computation, exposed as getExtraTimeSlmVoiceComputation; no unit
     * or range check is made here.
     */
    public final int extraTimeSlm;

    public VoiceStepConfig(final boolean byPassForeground, final boolean wiFiModeEnabled, @NonNull final List<StepTriggerConfig> triggers,
                           @NonNull final List<StepFilterConfig> filters,
                           @NonNull final GpsConfiguration gpsConfiguration, final boolean slmEnabled,
                           @NonNull final String phoneNumber, final int timeOut, final int extraTimeSlm,
                           @NonNull RoamingMode roamingMode) {
        super(byPassForeground, wiFiModeEnabled, triggers, filters, gpsConfiguration, roamingMode);
        this.slmEnabled = slmEnabled;
        this.phoneNumber = phoneNumber;
        this.timeOut = timeOut;
        this.extraTimeSlm = extraTimeSlm;
    }

    @NonNull
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public EQService getService() {
        return EQService.VOICE;
    }

    @NonNull
    @Override
    public EQBaseStepExecutor getStepExecutor(@NonNull Context context, @NonNull StepOptions options,
                                              @NonNull PermissionChecker permissionChecker, @NonNull KpiAnonymousFilter anonymousFilter,
                                              @NonNull ManagerRegistry managerRegistry, @NonNull KpiProviderHost kpiProviderHost,
                                              @Nullable List<KpiEnrichmentPlugin> kpiEnrichmentPlugins, @NonNull Looper handlerLooper) {

        // A new executor is created on each call, with the permission checker passed last, after
        // the looper.
        return new VoiceStepExecutor(
                context,
                this,
                anonymousFilter,
                options,
                managerRegistry,
                kpiProviderHost,
                kpiEnrichmentPlugins,
                handlerLooper,
                permissionChecker);
    }

    @Override
    public boolean requiresNetwork() {
        // Returns false, so a voice step is not declared as needing network access, unlike the
        // other step configs shown.
        return false;
    }

    public int getExtraTimeSlmVoiceComputation() {
        return extraTimeSlm;
    }

    @Override
    public int getTimeOut() {
        return timeOut;
    }

    public boolean isSlmEnable() {
        return slmEnabled;
    }
}
