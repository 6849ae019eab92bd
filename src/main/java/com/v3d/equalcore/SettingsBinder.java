/*
 * Exposes the kernel agent's settings to callers through a UserPreferencesService.Stub built once
 * in the constructor and handed out unchanged by computeValue. Each stub method resolves the
 * settings anew through getSettings and returns its result as is. The two flag methods map integer
 * indexes to the enum-keyed location calls, while the rest forward to methods of the same name.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

public class SettingsBinder extends AbstractValueSupplier {
    public SettingsBinder() {
        // Created once, so every computeValue call returns this same stub instance.
        this.value = new UserPreferencesService.Stub() {
            @Override
            public boolean setFlag(int serviceModeIndex, int flagIndex, boolean enable) {
                // Both indexes are ordinals: serviceModeIndex selects from EQServiceMode.values()
                // and flagIndex from EQService.values(). Index 0 means the first declared
                // constant, and any out-of-range index throws ArrayIndexOutOfBoundsException.
                return SettingsBinder.this.getSettings().setLocationEnabled(EQServiceMode.values()[serviceModeIndex], EQService.values()[flagIndex], enable);
            }

            @Override
            public boolean isFlagSet(int serviceModeIndex, int flagIndex) {
                // Reads the per-mode, per-service flag that setFlag writes, using the same ordinal
                // lookup and the same bounds rule.
                return SettingsBinder.this.getSettings().isLocationEnabled(EQServiceMode.values()[serviceModeIndex], EQService.values()[flagIndex]);
            }

            @Override
            public EQBillingPeriod getBillingPeriod() {
                return SettingsBinder.this.getSettings().getBillingPeriod();
            }

            @Override
            public boolean isLocationEnabled() {
                return SettingsBinder.this.getSettings().isLocationEnabled();
            }

            @Override
            public boolean isMessagesEnabled() {
                return SettingsBinder.this.getSettings().isMessagesEnabled();
            }

            @Override
            public boolean isReportDataEnabled() {
                return SettingsBinder.this.getSettings().isReportDataEnabled();
            }

            @Override
            public boolean isReportDataEnabledInRoaming() {
                return SettingsBinder.this.getSettings().isReportDataEnabledInRoaming();
            }

            @Override
            public boolean isSurveyEnabled() {
                return SettingsBinder.this.getSettings().isSurveyEnabled();
            }

            @Override
            public boolean isTestsSynchronizationEnabled() {
                return SettingsBinder.this.getSettings().isTestsSynchronizationEnabled();
            }

            @Override
            public boolean isWiFiModeEnabled() {
                return SettingsBinder.this.getSettings().isWiFiModeEnabled();
            }

            @Override
            public boolean setBillingPeriod(EQBillingPeriod billingPeriod) {
                // Whether the change was accepted is decided by the settings object; the stub
                // passes its boolean back unchanged.
                return SettingsBinder.this.getSettings().setBillingPeriod(billingPeriod);
            }

            @Override
            public boolean setLocationEnabled(boolean enable) {
                return SettingsBinder.this.getSettings().setLocationEnabled(enable);
            }

            @Override
            public boolean setMessageEnable(boolean enable) {
                return SettingsBinder.this.getSettings().setMessageEnable(enable);
            }

            @Override
            public boolean setReportDataEnabled(boolean enable) {
                return SettingsBinder.this.getSettings().setReportDataEnabled(enable);
            }

            @Override
            public boolean setReportDataEnabledInRoaming(boolean enable) {
                return SettingsBinder.this.getSettings().setReportDataEnabledInRoaming(enable);
            }

            @Override
            public boolean setSurveyEnabled(boolean enable) {
                return SettingsBinder.this.getSettings().setSurveyEnabled(enable);
            }

            @Override
            public boolean setTestsSynchronizationEnabled(boolean enable) {
                return SettingsBinder.this.getSettings().setTestsSynchronizationEnabled(enable);
            }

            @Override
            public boolean setWiFiModeEnabled(boolean enable) {
                return SettingsBinder.this.getSettings().setWiFiModeEnabled(enable);
            }
        };
    }

    public final ServiceSettings getSettings() {
        // Resolved on every call rather than cached, so each stub method uses whichever kernel
        // agent is current at that moment.
        return KernelApi.getKernel().getKernelAgent();
    }

    @Override
    public Object computeValue() {
        // Nothing is computed here; the stub from the constructor is returned.
        return this.value;
    }
}
