/*
 * Holds the settings of one test in final fields that the constructor sets once and plain getters
 * read back.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import java.net.URL;

public class TestConfig {

    public final URL endpoint;
    public final String name;
    public final EQGpsKpiPart gpsPart;
    public final ClusterStatus clusterStatus;
    public final String label;
    public final String note;
    /**
     * Duration is a long, unlike the int counts; this class does not fix its unit.
     */
    public final long duration;
    public final int sampleCount;
    public final int count;
    public final int retries;
    public final boolean enabled;
    public final boolean active;
    public final int priority;

    /**
     * Arguments are positional and several share a type. count, sampleCount, retries and priority
     * are all int, enabled and active are both boolean, and label and note are both String, so
     * swapping two of them still compiles. The parameter order also differs from the order in
     * which the fields are declared.
     */
    public TestConfig(URL endpoint, String name, int count, EQGpsKpiPart gpsPart, long duration,
                int sampleCount, int retries, boolean enabled, boolean active,
               ClusterStatus clusterStatus, int priority, String label, String note) {
        this.endpoint = endpoint;
        this.name = name;
        this.count = count;
        this.gpsPart = gpsPart;
        this.duration = duration;
        this.sampleCount = sampleCount;
        this.retries = retries;
        this.enabled = enabled;
        this.active = active;
        this.clusterStatus = clusterStatus;
        this.priority = priority;
        this.label = label;
        this.note = note;
    }

    public int getCount() {
        return count;
    }

    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public EQGpsKpiPart getGpsPart() {
        return gpsPart;
    }

    public int getRetries() {
        return retries;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
