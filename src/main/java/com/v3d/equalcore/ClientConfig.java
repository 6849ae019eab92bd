/*
 * Immutable holder for one client configuration: every value is passed to the single constructor
 * and exposed both as a public final field and through a getter. As a Matchable it reports
 * validity through the enabled flag alone, and the provider start logic only schedules its delayed
 * start when the configuration's isValid returns true.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;

import java.net.URL;
import java.util.List;

/**
 * Configuration settings
 */
public class ClientConfig implements Matchable {

    public final boolean enabled;
    public final int limit;

    public final int sampleCount;
    public final boolean flagI;
    public final boolean flagJ;
    public final boolean flagK;
    public final String name;
    public final int maxRetries;
    public final URL url;

    public final ClusterStatus clusterStatus;
    public final RoamingMode roamingMode;
    public final long timeoutMs;
    public final int retryDelayMs;
    /**
     * Raw List with no element type, so callers must cast what they read; the constructor keeps
     * the caller's list by reference, so the field is final but the list contents can still change
     * from outside.
     */
    public final List sources;

    /**
     * Set from the last constructor argument; the class itself places no bounds on it.
     */
    public final int cap;

    /**
     * Arguments arrive in a different order from the field declarations (limit and cap come last,
     * the three flags sit between retryDelayMs and clusterStatus), so positional mix-ups between
     * same-typed int or boolean arguments compile without error.
     */
    public ClientConfig(boolean enabled, int sampleCount, String name, URL url, List sources, long timeoutMs, int maxRetries, int retryDelayMs, boolean isFlagI, boolean isFlagJ, boolean isFlagK, ClusterStatus clusterStatus, RoamingMode roamingMode, int limit, int cap) {
        this.enabled = enabled;
        this.sampleCount = sampleCount;
        this.name = name;
        this.url = url;
        this.sources = sources;
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
        flagI = isFlagI;
        flagJ = isFlagJ;
        flagK = isFlagK;
        this.clusterStatus = clusterStatus;
        this.roamingMode = roamingMode;
        this.limit = limit;
        this.cap = cap;
    }


    @Override
    public boolean matches(Matchable target) {
        return false;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on enabled; a config with a null name, URL or sources list still
        // counts as valid.
        return enabled;
    }

    /**
     * Get clusterStatus
     */
    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }

    /**
     * Get cap
     */
    public int getCap() {
        return cap;
    }

    /**
     * Get name
     */
    public String getName() {
        return name;
    }

    /**
     * Get limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Get sampleCount
     */
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Get retryDelayMs
     */
    public int getMaxRetries() {
        return retryDelayMs;
    }

    /**
     * Get URL
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Get roamingMode
     */
    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    /**
     * Get maxRetries
     */
    public int getRetryCount() {
        return maxRetries;
    }

    /**
     * Get sources
     */
    public List getSources() {
        return sources;
    }

    /**
     * Get timeoutMs
     */
    public long getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Get isFlagK
     */
    public boolean isFlagK() {
        return flagK;
    }

    /**
     * Get isFlagJ
     */
    public boolean isFlagJ() {
        return flagJ;
    }

    /**
     * Get isFlagI
     */
    public boolean isFlagI() {
        return flagI;
    }
}
