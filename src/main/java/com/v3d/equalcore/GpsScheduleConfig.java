/*
 * Bundles ScheduleCriteria with GPS settings (an exact flag, a timeout, a GpsConfiguration and an
 * active flag) behind ConfigInterface. A no-argument constructor supplies a default instance.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class GpsScheduleConfig implements ConfigInterface {
    public final ScheduleCriteria criteria;
    public final boolean exact;
    public final int timeoutSeconds;
    public final GpsConfiguration gpsConfig;
    public final boolean active;

    public GpsScheduleConfig(ScheduleCriteria scheduleCriteria, boolean exact, int timeoutSeconds, GpsConfiguration gpsConfiguration, boolean active) {
        this.criteria = scheduleCriteria;
        this.exact = exact;
        this.timeoutSeconds = timeoutSeconds;
        this.gpsConfig = gpsConfiguration;
        this.active = active;
    }

    @Override // com.v3d.equalcore.ConfigInterface
    public ScheduleCriteria getCriteria() {
        return this.criteria;
    }

    /**
     * Returns timeoutSeconds unchanged, with no unit conversion, so the value is in whatever unit
     * the constructor was given.
     */
    public int getTimeout() {
        return this.timeoutSeconds;
    }

    public GpsConfiguration getGpsConfig() {
        return this.gpsConfig;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isExact() {
        return this.exact;
    }

    /**
     * The default instance has fresh criteria and GPS configuration, is neither exact nor active,
     * and has a timeout of -1.
     */
    public GpsScheduleConfig() {
        this.criteria = new ScheduleCriteria();
        this.exact = false;
        this.timeoutSeconds = -1;
        this.gpsConfig = new GpsConfiguration();
        this.active = false;
    }

    /**
     * Returns true regardless of the active field. Callers that need the active flag must call
     * isActive.
     */
    @Override // com.v3d.equalcore.ConfigInterface
    public boolean isEnabled() {
        return true;
    }
}
