/*
 * Shooter task configuration whose constructors pass every argument straight to ShooterTaskConfig;
 * only isEnabled is overridden.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.net.URL;
import java.util.List;

/** Shooter task configuration that is never reported as enabled. */
public class ScheduledConfig extends ShooterTaskConfig
{

    public ScheduledConfig() {
    }

    public ScheduledConfig(boolean isValid, int nbSamples, String label, URL url, List<URL> sourceUrlsList, final long timeout, int packetSize, int bufferSize, boolean isGet, boolean isTcp, boolean isWarmupEnabled, int nbWarmupRepetitions, ClusterStatus clusterStatus, RoamingMode roamingMode, int retryCount, ScheduleCriteria criteria) {
        super(isValid, nbSamples, label, url, sourceUrlsList, timeout, packetSize, bufferSize, isGet, isTcp, isWarmupEnabled, nbWarmupRepetitions, clusterStatus, roamingMode, retryCount, criteria);
    }

    @Override
    public boolean isEnabled() {
        // The validity flag and the schedule criteria held by the superclass have no effect on
        // this result.
        return false;
    }
}
