package com.v3d.equalcore.internal.configuration.model.scenario.step;

import androidx.annotation.NonNull;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepFilterConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;

import java.util.List;

/**
 * Base abstract step configuration allowing for sharing common variables among step configurations
 * to be implemented.
 */
public abstract class BaseStepConfig implements StepConfig {

    /**
     * Defines if the service launch must by done by pass user activity.
     **/
    public final boolean mustByPassUserActivity;

    /**
     * Defines if the step must be run in WiFi mode
     **/
    public final boolean wiFiModeEnabled;

    /**
     * Defines the service launch triggers to handle
     **/
    public final List<StepTriggerConfig> triggers;
    /**
     * Defines the filters to handle before to launch the service
     **/
    public final List<StepFilterConfig> filters;
    /**
     * Defines the GPS configuration to apply to service launch
     **/
    public final GpsConfiguration gps;
    /**
     * Defines when to activate roaming for the service launch
     **/
    public final RoamingMode roamingMode;

    /**
     * Constructor.
     *
     * @param mustByPassUserActivity define if the service launch must by done by pass user activity
     * @param wiFiModeEnabled        define if the step must be run in WiFi mode
     * @param triggers               defines the service launch triggers to handle
     * @param filters                defines the network context filters to handle
     * @param gps                    defines the GPS configuration to apply to service launch
     * @param roamingMode            defines when to activate roaming for the service launch
     */
    public BaseStepConfig(boolean mustByPassUserActivity, boolean wiFiModeEnabled, @NonNull List<StepTriggerConfig> triggers, @NonNull List<StepFilterConfig> filters, @NonNull GpsConfiguration gps, @NonNull RoamingMode roamingMode) {
        // All six values are stored as given and the fields are final, but the lists themselves
        // are not copied. Changes made to them by the caller stay visible through getTriggers()
        // and getFilters().
        this.mustByPassUserActivity = mustByPassUserActivity;
        this.wiFiModeEnabled = wiFiModeEnabled;
        this.triggers = triggers;
        this.filters = filters;
        this.gps = gps;
        this.roamingMode = roamingMode;
    }

    @Override
    public boolean isMustByPassUserActivity() {
        return mustByPassUserActivity;
    }

    @Override
    public boolean isWiFiModeEnabled() {
        return wiFiModeEnabled;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * configuration.
     */
    @Override
    @NonNull
    public List<StepTriggerConfig> getTriggers() {
        return triggers;
    }

    /**
     * Same as getTriggers(): the live list is returned, and an empty list is a valid value.
     */
    @Override
    @NonNull
    public List<StepFilterConfig> getFilters() {
        return filters;
    }

    @Override
    @NonNull
    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    @Override
    @NonNull
    public GpsConfiguration getGps() {
        return gps;
    }
}
