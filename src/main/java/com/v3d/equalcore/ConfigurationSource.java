/*
 * Exposes an enabled flag, a comparison with another source, and GPS settings.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public interface ConfigurationSource {
    boolean isEnabled();

    boolean isSameAs(ConfigurationSource descriptor);

    GpsConfiguration getGps();
}
