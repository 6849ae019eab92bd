/*
 * Holds the settings of one time-based RAT monitoring task: whether it is enabled, its id, GPS
 * configuration, rat value, retry count, collect mode and extras. It also builds a task name from
 * the id.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

public class TbmRatTask implements ServiceMarker {
    public final boolean enabled;
    public final int taskId;
    public final GpsConfiguration gpsConfig;
    public final int rat;
    /**
     * A raw map kept by reference; getExtras returns the same instance, so changes made by a
     * caller show here.
     */
    public final HashMap extras;
    public final TbmCollectMode collectMode;
    /**
     * The only non-final field, though no setter is provided.
     */
    public int retryCount;

    public TbmRatTask(boolean enabled, int taskId, GpsConfiguration gpsConfiguration, int rat, int retryC, TbmCollectMode tbmCollectMode, HashMap map) {
        this.enabled = enabled;
        this.taskId = taskId;
        this.gpsConfig = gpsConfiguration;
        this.rat = rat;
        this.extras = map;
        this.retryCount = retryC;
        this.collectMode = tbmCollectMode;

    }

    public TbmRatTask() {
        // Defaults: disabled, id 1, rat and retry count -1, RAW collect mode, empty extras and a
        // fresh GpsConfiguration.
        this(false, 1, new GpsConfiguration(), -1, -1, TbmCollectMode.RAW, new HashMap());
    }

    public int getTaskId() {
        return taskId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public TbmCollectMode getCollectMode() {
        return collectMode;
    }

    public HashMap getExtras() {
        return extras;
    }

    public GpsConfiguration getGpsConfig() {
        return gpsConfig;
    }

    public int getRat() {
        return rat;
    }

    public String getTaskName() {
        // The id is appended with no separator, so taskId 7 gives
        // "TIME_BASED_MONITORING_RAT_TASK7".
        return "TIME_BASED_MONITORING_RAT_TASK" + taskId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
