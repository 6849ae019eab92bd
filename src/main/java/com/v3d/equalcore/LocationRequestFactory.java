package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;

/**
 * Factory class for {@link com.v3d.android.library.location.client.LocationRequest}
 * from the current {@link GpsConfiguration}
 */
public abstract class LocationRequestFactory {

    /**
     * Build the {@link com.v3d.android.library.location.client.LocationRequest} that suit the current {@link GpsConfiguration}
     * @param client
     * @return LocationRequest
     */
    public static LocationRequest createLocationRequest(LocationClient client, final GpsConfiguration config, Looper callbackLooper, LocationRequest.Callback callback) {
        // When location is disabled, no accuracy is passed, so the request carries no accuracy
        // constraint.
        final boolean locationEnabled = config.isEnabled();

        // The search time is configured in seconds; for example 30 becomes 30000 ms. The long
        // literal keeps the product from overflowing int.
        return client.createRequest(config.getSearchTime() * 1000L,
                locationEnabled ? config.getAccuracy() : null,
                config.isActivityEnabled(),
                callbackLooper,
                callback);
    }

    /**
     * Checks if location returned by the {@link com.v3d.android.library.location.client.LocationClient} is sufficient regarding the actual {@link GpsConfiguration}
     * @param location  Latest location retrieved
     * @param activityInformation
     * @return true if the location and activity information satisfy the configuration, false otherwise
     */
    public static boolean isLocationSufficient(final LocationInformation location, final ActivityInformation activityInformation, final GpsConfiguration config) {
        // Each check applies only when its feature is enabled; with both disabled, any input, even
        // nulls, is sufficient.
        if (config.isEnabled()) {
            // Accuracy is a radius, so a larger value is worse; a value equal to the limit still
            // passes.
            if (location == null
                || location.getAccuracy() > config.getAccuracy()) {

                return false;
            }
        }

        if (config.isActivityEnabled()) {
            if (activityInformation == null
                || activityInformation.getConnectionStatus() != ActivityInformation.ConnectionStatus.SUCCESS) {

                return false;
            }
        }

        return true;
    }

}
