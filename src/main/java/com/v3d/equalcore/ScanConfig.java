/*
 * Holds scan settings in final fields, read through ConfigInterface and plain getters; the
 * no-argument constructor supplies defaults.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScanConfig implements ConfigInterface {
    public final int configId;
    public final boolean forced;
    public final RoamingMode roamingMode;
    public final ScheduleCriteria scheduleCriteria;
    public final boolean userActivityEnabled;
    public final boolean wifiModeEnabled;

    /**
     * Always false regardless of the stored flags, so a caller that checks isEnabled treats every
     * ScanConfig as disabled.
     */
    @Override // com.v3d.equalcore.ConfigInterface
    public boolean isEnabled() {
        return false;
    }

    @Override // com.v3d.equalcore.ConfigInterface
    public ScheduleCriteria getCriteria() {
        return this.scheduleCriteria;
    }

    public int getConfigId() {
        return this.configId;
    }

    public RoamingMode getRoamingMode() {
        return this.roamingMode;
    }

    public boolean isWifiModeEnabled() {
        return this.wifiModeEnabled;
    }

    public boolean isUserActivityEnabled() {
        return this.userActivityEnabled;
    }

    public boolean isForced() {
        return this.forced;
    }

    /**
     * Argument order differs from field order.
     */
    public ScanConfig(boolean userActivityEnabled, boolean forced, int configId, boolean wifiModeEnabled, RoamingMode roamingMode, ScheduleCriteria scheduleCriteria) {
        this.userActivityEnabled = userActivityEnabled;
        this.configId = configId;
        this.wifiModeEnabled = wifiModeEnabled;
        this.roamingMode = roamingMode;
        this.forced = forced;
        this.scheduleCriteria = scheduleCriteria;
    }

    /**
     * Defaults: no user activity, not forced, configId -1, WiFi mode off, RoamingMode.OFF and a
     * fresh ScheduleCriteria, so a default config has non-null criteria.
     */
    public ScanConfig() {
        this(false, false, -1, false, RoamingMode.OFF, new ScheduleCriteria());
    }
}
