/*
 * Immutable carrier of the settings for one configuration update task, marked as a ServiceMarker.
 * Values come either from the no-argument constructor, which fills neutral defaults, or from the
 * full constructor, which stores each argument as given. The getters only read those values back,
 * and getTaskName returns a fixed name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationUpdateTask implements ServiceMarker {

    private final ClusterStatus clusterStatus;
    private final int version;
    private final boolean required;
    private final int capacity;
    private final String label;
    private final URL url;
    /**
     * Raw List, so entries of any type can be stored and callers must cast what they read.
     */
    private final List entries;
    private final long period;
    private final int limit;
    private final int count;
    private final boolean forced;
    private final int retries;
    private final boolean reset;
    private final boolean enabled;
    private final RoamingMode roamingMode;

    /**
     * Defaults: numeric settings -1, flags false, empty label, null URL, empty list, MASTER
     * cluster status and roaming OFF.
     */
    public ConfigurationUpdateTask() {
        this.enabled = false;
        this.capacity = -1;
        this.label = "";
        this.url = null;
        this.entries = new ArrayList();
        this.period = -1;
        this.limit = -1;
        this.count = -1;
        this.required = false;
        this.forced = false;
        this.reset = false;
        this.retries = -1;
        this.clusterStatus = ClusterStatus.MASTER;
        this.version = -1;
        this.roamingMode = RoamingMode.OFF;
    }

    /**
     * No argument is checked and null values are stored as null; the entries list is kept as the
     * same reference, so later changes to it by the caller show through getEntries.
     */
    public ConfigurationUpdateTask(boolean enabled, int capacity, String label, URL url, List entries, long period, int limit, int count, boolean required, boolean forced, boolean reset, int retries, ClusterStatus clusterStatus, int version, RoamingMode roamingMode) {
        this.enabled = enabled;
        this.capacity = capacity;
        this.label = label;
        this.url = url;
        this.entries = entries;
        this.period = period;
        this.limit = limit;
        this.count = count;
        this.required = required;
        this.forced = forced;
        this.reset = reset;
        this.retries = retries;
        this.clusterStatus = clusterStatus;
        this.version = version;
        this.roamingMode = roamingMode;

    }

    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }

    public int getCapacity() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public int getRetries() {
        return retries;
    }

    public int getVersion() {
        return capacity;
    }

    public int getCount() {
        return count;
    }

    public URL getUrl() {
        return url;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * The name is a constant, the same for every instance whatever its settings.
     */
    public String getTaskName() {
        return "CONFIGURATION_UPDATE_TASK";
    }

    public List getEntries() {
        return entries;
    }

    public long getPeriod() {
        return period;
    }

    public boolean isReset() {
        return reset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isRequired() {
        return required;
    }
}
