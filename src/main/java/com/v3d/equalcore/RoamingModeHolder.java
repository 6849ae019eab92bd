/*
 * Immutable holder for one RoamingMode, typed as a LocalConfigurationMarker so it fits where that
 * type is expected.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Simple holder to retrieve the roaming mode
 */
public class RoamingModeHolder implements LocalConfigurationMarker {
    public final RoamingMode roamingMode;

    public RoamingModeHolder(RoamingMode roamingMode) {
        this.roamingMode = roamingMode;
    }

    public RoamingMode getRoamingMode() {
        return roamingMode;
    }
}
