/*
 * Holds the settings of one execution in fields that are set once in the constructor and exposed
 * through getters. The only logic is getDescriptor, which looks a key up in a raw map and casts
 * the value it finds to Matchable.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;

import java.net.URL;
import java.util.HashMap;

public class ExecutionConfig {

    public final EQLicenseStateIdle licenseState;
    public final boolean enabled;
    public final int priority;
    public final int maxAttempts;
    public final int count;
    public final long startTime;
    /**
     * Raw map; getDescriptor casts its values to Matchable, so the map is expected to hold only
     * Matchable values.
     */
    public final HashMap descriptors;
    public final StatusResult networkConfig;
    public final UrlPair requestConfig;
    public final GpsConfiguration gpsConfig;
    /**
     * Set from the constructor parameter uploadUrl.
     */
    public final URL serverUrl;
    public final ClusterStatus clusterStatus;

    /**
     * The parameter order differs from the field order, and count and maxAttempts are both ints,
     * so a caller that swaps them still compiles.
     */
    public ExecutionConfig(boolean enabled, EQLicenseStateIdle licenseState, long startTime, int count, int maxAttempts,
                 UrlPair requestConfig, GpsConfiguration gpsConfig, StatusResult networkConfig,
                 HashMap descriptors, URL uploadUrl, ClusterStatus clusterStatus, int priority) {
        this.enabled = enabled;
        this.licenseState = licenseState;
        this.maxAttempts = maxAttempts;
        this.startTime = startTime;
        this.count = count;
        this.requestConfig = requestConfig;
        this.gpsConfig = gpsConfig;
        this.networkConfig = networkConfig;
        this.descriptors = descriptors;
        this.serverUrl = uploadUrl;
        this.clusterStatus = clusterStatus;
        this.priority = priority;

    }


    /**
     * Returns null for an absent key and also for a key mapped to null; a value that is not
     * Matchable throws ClassCastException.
     */
    public Matchable getDescriptor(String key)
    {
        if (descriptors.containsKey(key)) {

            return (Matchable) descriptors.get(key);
        }else{
            return null;
        }

    }

    public int getPriority() {
        return priority;
    }

    public HashMap getDescriptors() {
        return descriptors;
    }

    public int getCount() {
        return count;
    }

    public StatusResult getNetworkConfig() {
        return networkConfig;
    }

    public long getStartTime() {
        return startTime;
    }

    public UrlPair getRequestConfig()
    {
        return requestConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }
}
