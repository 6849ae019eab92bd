/*
 * Holds the criteria for time-based monitoring collection: collect mode, GPS configuration, extras
 * and count, with the enabled flag and limit kept by BaseConfig. matches() is true only for
 * another TbmCollectCriteria with the same enabled flag, the same GPS configuration instance, the
 * same limit, the same mode and equal extras. count is not part of matching.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

/**
 * Simple object to watch criterias of the TBM feature.
 *
 */
public class TbmCollectCriteria extends BaseConfig {

    public final TbmCollectMode collectMode;
    public final GpsConfiguration gpsConfiguration;
    public final HashMap extras;
    public final int count;

    public TbmCollectCriteria() {
        // The default is invalid, with period 0, RAW mode, empty extras and count -1.
        this(false, new GpsConfiguration(), 0, TbmCollectMode.RAW,  new HashMap(), -1);
    }

    public TbmCollectCriteria(boolean isValid, GpsConfiguration gpsConfiguration, int periodSeconds, TbmCollectMode dataCollectionMode, HashMap collectConfigExtras, int count) {
        super(isValid, periodSeconds);
        this.collectMode = dataCollectionMode;
        this.gpsConfiguration = gpsConfiguration;
        this.extras = collectConfigExtras;
        this.count = count;
    }

    @Override
    public boolean matches(Matchable settings) {
        boolean match;
        if(settings instanceof TbmCollectCriteria) {
            TbmCollectCriteria tbmCollectCriteria = (TbmCollectCriteria) settings;

            final boolean validCheck = enabled == tbmCollectCriteria.isValid();
            // Compared with ==, so two different configuration objects never match even if their
            // content is equal.
            final boolean gpsEqualCheck = gpsConfiguration == tbmCollectCriteria.getGpsConfiguration();
            final boolean limitEqualCheck = limit == tbmCollectCriteria.limit;
            final boolean collectModeEqualCheck = collectMode == tbmCollectCriteria.collectMode;
            // HashMap.equals compares entries, so extras must be non-null on this object.
            final boolean extrasEqualCheck = extras.equals(tbmCollectCriteria.extras);

            // count is left out, so criteria that differ only in count still match.
            match = validCheck && gpsEqualCheck && limitEqualCheck && collectModeEqualCheck && extrasEqualCheck;

        } else {
            match = false;
        }
        return match;
    }

    public int getCount() {
        return count;
    }

    public TbmCollectMode getCollectMode() {
        return collectMode;
    }

    public HashMap getExtras() {
        return extras;
    }

    public GpsConfiguration getGpsConfiguration() {
        return gpsConfiguration;
    }
}
