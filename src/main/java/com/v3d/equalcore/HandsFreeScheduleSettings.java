/*
 * Holds one immutable set of hands-free schedule values, set either by the full constructor or by
 * the defaults constructor, and exposes them through getters that HandsFreeTaskMapper reads. The
 * mapper takes the flag through isEnabledSetting, because isEnabled is fixed to false, and copies
 * the other values by position into a HandsFreeTask. The ScheduleCriteria is not part of that copy
 * and must be supplied again when settings are rebuilt.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Immutable schedule settings. isEnabled() always returns false, and the stored flag is read
 * through isEnabledSetting().
 */
public class HandsFreeScheduleSettings implements ConfigInterface
{
    public final boolean enabled;

    public final boolean wifiOnly;

    public final int minBatteryLevel;

    public final int maxRetries;

    public final int retryDelay;

    public final int timeout;

    /**
     * Returned by getCriteria; the defaults constructor gives a fresh ScheduleCriteria, while the
     * full constructor keeps whatever reference it is given, null included.
     */
    public final ScheduleCriteria criteria;

    public HandsFreeScheduleSettings(boolean enabled,
                             boolean wifiOnly,
                             int minBatteryLevel,
                             int maxRetries,
                             int retryDelay,
                             int timeout,
                             ScheduleCriteria criteria) {
        this.enabled = enabled;
        this.wifiOnly = wifiOnly;
        this.minBatteryLevel = minBatteryLevel;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.timeout = timeout;
        this.criteria = criteria;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        // Returns the same reference the constructor stored, with no copy.
        return criteria;
    }

    public int getMaxRetries()
    {
        return maxRetries;
    }

    public int getRetryDelay()
    {
        return retryDelay;
    }

    public int getMinBatteryLevel()
    {
        return minBatteryLevel;
    }

    public int getTimeout()
    {
        return timeout;
    }

    @Override
    public boolean isEnabled() {
        // Reports disabled whatever the enabled field holds.
        return false;
    }

    /**
     * The only getter that exposes the enabled field, which toStorage relies on to keep the stored
     * flag.
     */
    public boolean isEnabledSetting() {
        return enabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /**
     * Defaults: disabled, Wi-Fi only, battery level 100, and -1 for retries, retry delay and
     * timeout.
     */
    public HandsFreeScheduleSettings() {
        this.enabled = false;
        this.wifiOnly = true;
        this.minBatteryLevel = 100;
        this.maxRetries = -1;
        this.retryDelay = -1;
        this.timeout = -1;
        this.criteria = new ScheduleCriteria();
    }

}
