package com.v3d.equalcore;

import com.v3d.android.library.location.gls.activity.ActivityInformationProviderConfiguration;

/**
 * Factory which creates configuration object for {@link ActivityInformationProviderConfiguration}
 */

public class ActivityConfigFactory {

    /**
     * Creates configuration for {@link ActivityInformationProviderConfiguration}
     *
     * @param activityConfig config object
     * @return created object
     */
    public ActivityInformationProviderConfiguration createActivityConfiguration(FlagConfiguration activityConfig) {

        // Only the enabled flag is carried over from the given config; it must not be null.
        return new ActivityInformationProviderConfiguration(activityConfig.isEnabled());
    }
}
