/*
 * Maps GPS settings to a location provider configuration. It keeps the enabled flag and picks HIGH
 * mode only for an interval of exactly 1, and LOW for anything else, such as 0 or 5.
 */
package com.v3d.equalcore;

import com.v3d.abstractgls.location.Mode;
import com.v3d.android.library.location.LocationInformationProviderConfiguration;

public class LocationConfigFactory {

    public LocationInformationProviderConfiguration createLocationConfig(GpsConfig config) {

        final Mode mode;
        if(config.getInterval() == 1)
        {
            // Mode high
            mode = Mode.HIGH;
        }
        else
        {
            // mode low
            mode = Mode.LOW;
        }

        return new LocationInformationProviderConfiguration(config.isEnabled(), mode);
    }
}
