/*
 * A configuration source that holds only an enabled flag; the no-argument constructor sets it to
 * false.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public class GpsOption implements ConfigurationSource {
    public GpsOption() {
        this(false);
    }

    public final boolean enabled;

    public GpsOption(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isSameAs(ConfigurationSource kc) {
        // A match needs the same class and an equal flag. getGps ignores the flag and returns a
        // new default GpsConfiguration on each call.
        return kc instanceof GpsOption && enabled == ((GpsOption)kc).enabled;
    }

    @Override
    public GpsConfiguration getGps() {
        return new GpsConfiguration();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
