/*
 * Adapts a location-services client to the provider contract. start asks the client for updates
 * with the current parameters, but only when coarse or fine location permission is granted. stop
 * removes the updates, and a parameter change restarts them by calling stop then start. Fixes the
 * client pushes arrive in onLocationRetrieved and go to updateLocation only when non-null.
 * getLastLocation wraps a one-shot lookup in LocationInformation for the caller's callback. The
 * client is created lazily on first use, with this provider registered as its callback.
 */
package com.v3d.android.library.location.gls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.v3d.abstractgls.location.AbstractLocationServices
import com.v3d.abstractgls.location.LocationParameters
import com.v3d.android.library.location.LocationInformation
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProvider
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProviderCallback
import com.v3d.eps.location.LocationServicesExtended

internal class FusedLocationInformationProvider(
    context: Context,
    locationParameters: LocationParameters?
) :
    AbstractLocationInformationProvider<LocationParameters>(context, locationParameters),
    AbstractLocationServices.LocationServicesCallback {

    /**
     * Built on first access instead of in the constructor; the provider itself is handed to the
     * client as the receiver of pushed locations.
     */
    protected val locationServicesLazy: Lazy<AbstractLocationServices> = lazy { LocationServicesExtended(context, this) }
    protected val locationServices : AbstractLocationServices get() = locationServicesLazy.value

    /**
     * Parameters pass through unchanged, so the client receives exactly the LocationParameters
     * given to this provider.
     */
    override fun convertParameters(locationParameters: LocationParameters?): LocationParameters? = locationParameters

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun getLastLocation(callback: AbstractLocationInformationProviderCallback) {
        // A null result from the client reaches the callback as null instead of an empty
        // LocationInformation.
        locationServices.getLastLocation({ location ->
            callback.onLocationRetrieved(location?.let { LocationInformation(it) })
        })
    }

    /**
     * Null fixes are dropped here, so updateLocation only ever receives a real Location.
     */
    override fun onLocationRetrieved(pLocation: Location?) {
        if (pLocation != null)
            updateLocation(pLocation)
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun start() {
        // Either permission is enough, matching the anyOf annotation; without both, start returns
        // without requesting anything and without reporting it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // With null parameters no request is made, so the provider stays idle until parameters
            // are set.
            parameters?.let {
                locationServices.requestLocationUpdates(it)
            }
        }
    }

    override fun stop() {
        locationServices.removeLocationUpdates()
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun onParametersChanged(previousParameters: LocationParameters?, currentParameters: LocationParameters?) {
        // The old request is removed before the new one is made, so updates never run under both
        // the old and the new parameters.
        stop()
        start()
    }
}
