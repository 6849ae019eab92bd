package com.v3d.equalcore.internal.ai.indooroutdoor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.v3d.android.library.core.provider.InformationProvider;
import com.v3d.android.library.core.provider.InformationProviderCallback;

/**
 * Estimates whether the device is indoors from the location, activity, wifi and radio providers.
 * The estimate comes from the AI model library (com.priledex.ai), which this build does not
 * include: the SDK only builds this provider when that library is present, and until a model
 * gives an estimate the information is null.
 */
public class IndoorOutdoorInformationProvider extends InformationProvider<InformationProviderCallback> {

    private final IndoorOutdoorInformationProviderConfiguration mConfiguration;
    @Nullable
    private volatile IndoorOutdoorInformation mInformation;

    public IndoorOutdoorInformationProvider(Context context,
                                            IndoorOutdoorInformationProviderConfiguration configuration,
                                            InformationProvider<?> locationProvider,
                                            InformationProvider<?> activityProvider,
                                            InformationProvider<?> wifiProvider,
                                            InformationProvider<?> radioProvider) {
        super(context);
        mConfiguration = configuration;
    }

    /** The last estimate, or null when there is none. */
    @Nullable
    public IndoorOutdoorInformation getInformation() {
        // A disabled configuration hides any estimate, including one already held.
        return mConfiguration.isEnabled() ? mInformation : null;
    }

    @Override
    public void start() {
        // A restart drops the previous estimate, so a stale one is never reported.
        mInformation = null;
    }

    @Override
    public void stop() {
        // Cleared on stop as well, so getInformation returns null while stopped.
        mInformation = null;
    }
}
