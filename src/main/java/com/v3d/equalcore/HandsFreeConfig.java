package com.v3d.equalcore;

/**
 * Settings of the hands-free detection service: whether it runs, on WiFi only or not, its
 * interval, its technology detail (1 normalises the network generations) and the usage duration.
 * The getters keep the names their callers use; each comment gives the setting it returns.
 */
public class HandsFreeConfig implements Matchable {

    public final boolean enabled;
    public final boolean wifiOnly;
    public final int interval;
    public final int technoDetail;
    public final int usageDuration;

    public HandsFreeConfig(boolean enabled, boolean wifiOnly, int interval, int technoDetail, int usageDuration) {
        this.enabled = enabled;
        this.wifiOnly = wifiOnly;
        this.interval = interval;
        this.technoDetail = technoDetail;
        this.usageDuration = usageDuration;
    }

    /**
     * Disabled.
     */
    public HandsFreeConfig() {
        // In the disabled default, -1 marks the interval, technology detail and usage duration as
        // unset.
        this(false, false, -1, -1, -1);
    }

    @Override
    public boolean isValid() {
        // Validity is the enabled flag alone, whatever the other settings.
        return enabled;
    }

    @Override
    public boolean matches(Matchable other) {
        if (!(other instanceof HandsFreeConfig)) {
            return false;
        }
        HandsFreeConfig config = (HandsFreeConfig) other;
        // All five fields are compared. A change in any one of them makes the configurations
        // differ.
        return enabled == config.enabled && wifiOnly == config.wifiOnly && interval == config.interval
                && technoDetail == config.technoDetail && usageDuration == config.usageDuration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** No setting of the configuration suspends the service once it is enabled. */
    public boolean isSuspended() {
        // This is always false; no field of this class is read.
        return false;
    }

    /** Whether the service runs. */
    public boolean getMode() {
        return enabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /** Whether the service runs on WiFi only. */
    public boolean getLevel() {
        return wifiOnly;
    }

    /** The interval, in seconds. */
    public int getDelay() {
        // This returns the same interval as getCount.
        return interval;
    }

    /** The interval, in seconds. */
    public int getCount() {
        return interval;
    }

    /** The technology detail. */
    public int getRetryDelay() {
        // Despite its name, this returns technoDetail, not a delay.
        return technoDetail;
    }

    /** The technology detail. */
    public int getInterval() {
        // Despite its name, this returns technoDetail, not the interval field; getDelay returns
        // that.
        return technoDetail;
    }

    /** The technology detail: 1 normalises the network generations. */
    public int getNormalizationMode() {
        return technoDetail;
    }

    /** The usage duration. */
    public int getTimeout() {
        // Despite its name, this returns usageDuration; the class has no timeout field.
        return usageDuration;
    }

    /** The usage duration. */
    public int getDuration() {
        return usageDuration;
    }
}
