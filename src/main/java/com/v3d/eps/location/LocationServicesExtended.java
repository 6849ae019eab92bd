/*
 * Adapts the fused location provider from Google Play services to the AbstractLocationServices
 * contract. requestLocationUpdates turns LocationParameters into a LocationRequest and registers
 * the instance's single callback object, which forwards each result to the
 * LocationServicesCallback given at construction. removeLocationUpdates unregisters that same
 * object, so both calls must use the instance held in the field. getLastLocation takes its own
 * callback and answers it only on success.
 */
package com.v3d.eps.location;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.v3d.abstractgls.location.AbstractLocationServices;
import com.v3d.abstractgls.location.LocationParameters;

public class LocationServicesExtended extends AbstractLocationServices {
    /**
     * Created once per instance so that the object registered for updates is the one later
     * removed; it holds the constructor's callback only weakly.
     */
    public final LocationServicesExtendedLocationCallback locationCallback;

    public final FusedLocationProviderClient fusedClient;

    public LocationServicesExtended(@NonNull Context context, @NonNull LocationServicesCallback callback) {
        super(context, callback);

        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        this.locationCallback = new LocationServicesExtendedLocationCallback(callback);
    }

    /**
     * A null parameters object leaves the request at the library defaults. Otherwise each known
     * priority maps to its LocationRequest constant, an unmatched priority keeps the default, and
     * both intervals are copied as given.
     */
    public static LocationRequest buildLocationRequest(LocationParameters parameters) {

        LocationRequest locationRequest = LocationRequest.create();

        if (parameters != null) {
            switch (parameters.getPriority()) {
                case HIGH_ACCURACY:
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    break;

                case BALANCED_POWER_ACCURACY:
                    locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                    break;

                case LOW_POWER:
                    locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                    break;

                case NO_POWER:
                    locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
                    break;

                default:
                    break;
            }

            locationRequest.setInterval(parameters.getInterval());
            locationRequest.setFastestInterval(parameters.getFastestInterval());
        }

        return locationRequest;
    }

    @Override
    public void getLastLocation(@NonNull final LocationServicesCallback callback) {

        // Only success is observed, so a failed task never reaches the callback.
        fusedClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                callback.onLocationRetrieved(location);
            }
        });
    }

    @Override
    public void removeLocationUpdates() {

        fusedClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void requestLocationUpdates(@Nullable LocationParameters parameters) throws SecurityException {

        LocationRequest request = buildLocationRequest(parameters);

        // A null Looper makes the provider deliver callbacks on the calling thread's looper.
        fusedClient.requestLocationUpdates(request, locationCallback, null);
    }
}
