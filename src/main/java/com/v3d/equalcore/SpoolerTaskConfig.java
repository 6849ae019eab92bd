package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Stored settings of the KPI spooler task, as SpoolerTaskConfigSerializer writes them: whether it
 * runs, its interval, the expiration and size limits of the spool, the Wi-Fi mode limits, the
 * roaming mode and the group id.
 */
public class SpoolerTaskConfig implements ServiceMarker {
    /**
     * All fields are final; a change of settings needs a new instance.
     */
    public final boolean enabled;
    public final int interval;
    public final int expiration;
    public final int absoluteMaxSize;
    public final int relativeMaxSize;
    public final boolean wifiModeEnabled;
    public final int wifiModeSizeLimit;
    public final int wifiModeTimeLimit;
    /**
     * Not checked for null; the default constructor uses RoamingMode.OFF.
     */
    public final RoamingMode roamingMode;
    /**
     * Boxed so it can be null, which the default constructor uses for no group.
     */
    public final Integer groupId;

    /**
     * Arguments are stored as given. Zero or negative limits are not rejected; the defaults are
     * all zeros.
     */
    public SpoolerTaskConfig(boolean enabled, int interval, int expiration, int absoluteMaxSize, int relativeMaxSize,
                             boolean wifiModeEnabled, int wifiModeSizeLimit, int wifiModeTimeLimit,
                             RoamingMode roamingMode, Integer groupId) {
        this.enabled = enabled;
        this.interval = interval;
        this.expiration = expiration;
        this.absoluteMaxSize = absoluteMaxSize;
        this.relativeMaxSize = relativeMaxSize;
        this.wifiModeEnabled = wifiModeEnabled;
        this.wifiModeSizeLimit = wifiModeSizeLimit;
        this.wifiModeTimeLimit = wifiModeTimeLimit;
        this.roamingMode = roamingMode;
        this.groupId = groupId;
    }

    /**
     * Defaults: the same as the default ConnectionConfig (disabled, zeros, roaming off, no group).
     */
    public SpoolerTaskConfig() {
        this(false, 0, 0, 0, 0, false, 0, 0, RoamingMode.OFF, null);
    }

    public boolean isUserActivity() {
        return enabled;
    }

    /**
     * Each getter returns one field; the constructor's argument order is what ties a getter to a
     * stored value.
     */
    public int getThreadCount() {
        return interval;
    }

    public int getQueueSize() {
        return expiration;
    }

    public int getBufferSize() {
        return absoluteMaxSize;
    }

    public int getTimeoutSec() {
        return relativeMaxSize;
    }

    public boolean isWifiOnly() {
        return wifiModeEnabled;
    }

    public int getMaxTaskSize() {
        return wifiModeSizeLimit;
    }

    public int getMinTaskSize() {
        return wifiModeTimeLimit;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public Integer getCampaignId() {
        return groupId;
    }

    /**
     * Fixed name, the same for every instance.
     */
    public String getTaskName() {
        return "SPOOLER_TASK";
    }
}
