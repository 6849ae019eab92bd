/*
 * Passes user preference reads and writes to one UserPreferencesProxy. Each setter returns the
 * backend's boolean unchanged, and the proxy adds no result of its own. The per-mode location flag
 * converts EQServiceMode and EQService to ordinals, while the global flags pass plain booleans.
 * The two location variants call different backend methods. isAvailable reports true
 * unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.UserPreferencesProxy;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.EQUserPreferencesManager;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

public class UserPreferencesManagerProxy implements EQUserPreferencesManager, Availability {
    /**
     * Public and non-final; every method reads it at call time.
     */
    public UserPreferencesProxy userPreferences;

    public UserPreferencesManagerProxy(UserPreferencesProxy pUserPreferences) {
        this.userPreferences = pUserPreferences;
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setWiFiModeEnabled(boolean pWiFiEnabled) {
        // The returned boolean is whatever the backend reports for the write.
        return this.userPreferences.setWiFiModeEnabled(pWiFiEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isWiFiModeEnabled() {
        return this.userPreferences.isWiFiModeEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setLocationEnabled(EQServiceMode serviceMode, EQService endUserService, boolean locationEnabled) {
        // Ordinals depend on enum declaration order. A null mode or service throws a
        // NullPointerException here, before the backend is called.
        return this.userPreferences.setLocationForModeEnabled(serviceMode.ordinal(), endUserService.ordinal(), locationEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isLocationEnabled(EQServiceMode serviceMode, EQService endUserService) {
        // Reads the flag under the same ordinal pair that the setter writes.
        return this.userPreferences.isLocationForModeEnabled(serviceMode.ordinal(), endUserService.ordinal());
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setLocationEnabled(boolean locationEnabled) {
        // Global location flag, handled by a different backend method from the per-mode flag
        // above.
        return this.userPreferences.setLocationEnabled(locationEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isLocationEnabled() {
        return this.userPreferences.isLocationEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setReportDataEnabled(boolean pReportData) {
        // The backend's boolean is returned as is.
        return this.userPreferences.setReportDataEnabled(pReportData);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isReportDataEnabled() {
        return this.userPreferences.isReportDataEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setTestsSynchronizationEnabled(boolean pSyncEnabled) {
        // Forwarded without change; the backend decides what the returned boolean means.
        return this.userPreferences.setTestsSynchronizationEnabled(pSyncEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isTestsSynchronizationEnabled() {
        return this.userPreferences.isTestsSynchronizationEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setReportDataEnabledInRoaming(boolean pReportData) {
        // The roaming flag is a separate backend setting from the plain report-data flag.
        return this.userPreferences.setReportDataEnabledInRoaming(pReportData);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isReportDataEnabledInRoaming() {
        return this.userPreferences.isReportDataEnabledInRoaming();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setMessageEnable(boolean isEnabled) {
        // Write and read of the message flag both go straight to the backend.
        return this.userPreferences.setMessageEnable(isEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isMessagesEnabled() {
        return this.userPreferences.isMessagesEnabled();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    @Nullable
    public EQBillingPeriod getBillingPeriod() {
        // May be null per its annotation and is returned without a default.
        return this.userPreferences.getBillingPeriod();
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setBillingPeriod(@Nullable EQBillingPeriod pBillingPeriod) {
        // null is allowed by the annotation and forwarded; its effect is left to the backend.
        return this.userPreferences.setBillingPeriod(pBillingPeriod);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean setSurveyEnabled(boolean isEnabled) {
        // Survey flag write, with the backend's boolean returned.
        return this.userPreferences.setSurveyEnabled(isEnabled);
    }

    @Override // com.v3d.equalcore.external.manager.EQUserPreferencesManager
    public boolean isSurveyEnabled() {
        return this.userPreferences.isSurveyEnabled();
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        return true;
    }
}
