package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public interface ConfigurationSource {
    boolean isValid();

    boolean matches(ConfigurationSource descriptor);

    GpsConfiguration getGps();
}
