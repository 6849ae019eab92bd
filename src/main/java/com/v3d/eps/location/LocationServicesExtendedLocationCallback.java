/*
 * Receives fused location results and passes the most recent location of each batch to a
 * LocationServicesCallback. The callback is held through a weak reference, so this object does not
 * keep the listener reachable, and once the listener is collected, results are dropped.
 */
package com.v3d.eps.location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.v3d.abstractgls.location.AbstractLocationServices;

import java.lang.ref.WeakReference;

public class LocationServicesExtendedLocationCallback extends LocationCallback {

    public final WeakReference<AbstractLocationServices.LocationServicesCallback> callbackRef;

    public LocationServicesExtendedLocationCallback(AbstractLocationServices.LocationServicesCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
        super.onLocationResult(locationResult);

        // Null after the listener has been garbage collected; nothing is forwarded then.
        AbstractLocationServices.LocationServicesCallback callback = this.callbackRef.get();

        if (callback != null) {
            callback.onLocationRetrieved(locationResult.getLastLocation());
        }
    }
}
