/*
 * Carries the settings of a shooter test task in final fields set once by the constructor. These
 * cover the server URL and port, samples, timeout, thread count, the compressed, secure and debug
 * flags, attempts, retries, cluster role, roaming mode and schedule criteria. Getters return the
 * fields unchanged. The ConfigInterface methods supply the enabled state and the schedule criteria
 * to the code that schedules the task.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShooterTaskConfig implements ConfigInterface {
    public final boolean enabled;
    public final int sampleCount;
    public final String label;
    public final URL serverUrl;
    public final List samples;
    public final long timeoutMillis;
    public final int threads;
    public final int port;
    public final boolean compressed;
    public final boolean secure;
    public final boolean debug;
    public final int attempts;
    public final ClusterStatus clusterStatus;
    public final RoamingMode roamingMode;
    public final int maxRetries;
    public final ScheduleCriteria scheduleCriteria;

    public ShooterTaskConfig(boolean enabled, int sampleCount, String label, URL serverUrl, List samples, long timeoutMillis, int threads, int port, boolean compressed, boolean secure, boolean debug, int attempts, ClusterStatus clusterStatus, RoamingMode roamingMode, int maxRetries, ScheduleCriteria scheduleCriteria) {
        this.enabled = enabled;
        this.sampleCount = sampleCount;
        this.label = label;
        this.serverUrl = serverUrl;
        // The list is stored by reference, so later changes made by the caller show through
        // getSamples.
        this.samples = samples;
        this.timeoutMillis = timeoutMillis;
        this.threads = threads;
        this.port = port;
        this.compressed = compressed;
        this.secure = secure;
        this.debug = debug;
        this.attempts = attempts;
        this.clusterStatus = clusterStatus;
        this.roamingMode = roamingMode;
        this.maxRetries = maxRetries;
        this.scheduleCriteria = scheduleCriteria;
    }

    /**
     * Default Constructor
     */
    public ShooterTaskConfig(){
        // The defaults are: disabled, -1 for every count, timeout, port and retry value, an empty
        // label, a null URL, an empty list, MASTER cluster status, roaming OFF, a fresh
        // ScheduleCriteria, and all flags false.
        this(false, -1, "", null, new ArrayList(), -1L, -1, -1, false, false, false, -1, ClusterStatus.MASTER, RoamingMode.OFF, -1 , new ScheduleCriteria());
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        // The criteria object is returned as stored, and the default constructor always creates a
        // new one.
        return scheduleCriteria;
    }

    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getLabel() {
        return label;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getPort() {
        return port;
    }

    public URL getServerUrl() {
        return serverUrl;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }

    public int getThreads() {
        return threads;
    }

    public List getSamples() {
        return samples;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
    public boolean isDebug() {
        return debug;
    }
    /**
     * Returns the enabled flag passed to the constructor. isEnabled, the ConfigInterface method,
     * returns false without reading this flag.
     */
    public boolean isEnabled2() {
        return enabled;
    }

    public boolean isSecure() {
        return secure;
    }
    public boolean isCompressed() {
        return compressed;
    }
}
