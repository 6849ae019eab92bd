/*
 * Holds the settings for one time-based monitoring collection: scheduling criteria, priority, item
 * limit, attributes, GPS settings, collect mode and retry count. Every field except retryCount is
 * final, and isOneShot is always false.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

public class TbmCollectionConfig implements ConfigInterface {
    public final ScheduleCriteria criteria;
    public final int priority;
    public final int limit;
    public final HashMap attributes;
    public final GpsConfiguration gpsConfig;
    public final boolean enabled;
    public final TbmCollectMode collectMode;
    public int retryCount;

    public TbmCollectionConfig() {
        // Defaults: disabled, priority 0, empty attributes, retry count -1, default GPS settings,
        // limit -1, RAW mode and default criteria.
        this(false, 0, new HashMap(), -1, new GpsConfiguration(), -1,
                TbmCollectMode.RAW, new ScheduleCriteria());
    }

    /**
     * The parameter order differs from the field order, so callers must pass retryCount fourth and
     * limit sixth.
     */
    public TbmCollectionConfig(boolean enabled, int priority, HashMap attributes, int retryCount, GpsConfiguration gpsConfig,
                               int limit, TbmCollectMode collectMode, ScheduleCriteria criteria) {
        this.attributes = attributes;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.gpsConfig = gpsConfig;
        this.limit = limit;
        this.collectMode = collectMode;
        this.criteria = criteria;
        this.priority = priority;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLimit() {
        return limit;
    }

    public HashMap getAttributes() {
        // Returns the stored map itself, so changes made by a caller are seen by every holder of
        // this config.
        return attributes;
    }

    public GpsConfiguration getGpsConfig() {
        return gpsConfig;
    }

    public TbmCollectMode getCollectMode() {
        return collectMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isOneShot() {
        return false;
    }
}
