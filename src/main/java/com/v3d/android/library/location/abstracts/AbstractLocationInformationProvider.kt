package com.v3d.android.library.location.abstracts

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import com.v3d.abstractgls.location.LocationParameters
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.location.LocationInformation
import com.v3d.android.library.location.LocationInformationProviderCallback

/**
 * Abstract class implemented by all LocationInformationProvider
 */
abstract class AbstractLocationInformationProvider<P : Any?>(context : Context, private var locationParameters: LocationParameters?) : InformationProvider<LocationInformationProviderCallback>(context) {

    /**
     * Computed once from the constructor value; later changes go only through
     * setLocationParameters so onParametersChanged sees the old and new values.
     */
    var parameters: P? = convertParameters(locationParameters)

    abstract fun convertParameters(locationParameters: LocationParameters?) : P?
    abstract fun onParametersChanged(previousParameters: P?, currentParameters: P?)

    internal var currentLocationInformation : LocationInformation? = null

    /**
     * LinkedHashSet keeps insertion order, so these callbacks are notified in the order they were
     * added, and adding the same callback twice has no effect.
     */
    val nonStartingCallbacks: HashSet<LocationInformationProviderCallback> = LinkedHashSet()

    val source: LocationInformation.Source?
        get() {
            // A null source means no LocationManager is available; it is not the same as DISABLED,
            // which means the manager exists but both providers are off.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

            return if (locationManager != null) {
                val networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                when {
                    networkProviderEnabled && gpsProviderEnabled -> LocationInformation.Source.FUSED
                    networkProviderEnabled -> LocationInformation.Source.NETWORK
                    gpsProviderEnabled -> LocationInformation.Source.GPS
                    else -> LocationInformation.Source.DISABLED
                }
            } else
                null
        }

    /**
     * Add callback that will only be notified on location update and not when started.
     * This callback should be removed when not in use.

     * @param callback LocationInformationProviderCallback
     * *
     * @return boolean call to `nonStartingCallbacks.add(callback)`
     */
    fun addNonStartingCallback(callback: LocationInformationProviderCallback): Boolean {
        return nonStartingCallbacks.add(callback)
    }

    /**
     * @param callback LocationInformationProviderCallback
     * *
     * @return boolean call to `nonStartingCallbacks.remove(callback)`
     */
    fun removeNonStartingCallback(callback: LocationInformationProviderCallback): Boolean {
        return nonStartingCallbacks.remove(callback)
    }

    /**
     * Replace current [LocationParameters] by [locationParameters]<br></br>
     * If current values are the same don't change anything.

     */
    fun setLocationParameters(locationParameters: LocationParameters) {
        // Two steps of comparison: equal raw parameters skip all work, and equal converted
        // parameters skip onParametersChanged even when the raw values differ.
        if (this.locationParameters != locationParameters) {
            this.locationParameters = locationParameters
            val oldParameters = parameters
            val newParameters = convertParameters(locationParameters)
            if (this.parameters != newParameters) {
                this.parameters = newParameters
                onParametersChanged(oldParameters, newParameters)
            }
        }
    }

    /**
     * Notify all callbacks of new location.

     * @param location [Location]
     * *
     * @see [Location]
     */
    fun updateLocation(location: Location) {
        val previousInformation = currentLocationInformation
        // The source reflects which providers are enabled at update time, not which provider
        // produced this fix.
        val currentInformation = LocationInformation(location, source)
        // Fixes judged worse than the current one are dropped silently and no callback is
        // notified.
        if (isBetterLocation(currentInformation, previousInformation)) {
            currentLocationInformation = currentInformation
            // A callback present in both sets is notified once, because the plus of two sets is a
            // set.
            for (callback in callbacks + nonStartingCallbacks) {
                callback.onLocationInformationChanged(previousInformation, currentInformation)
            }
        }
    }

    @RequiresPermission(anyOf = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    abstract fun getLastLocation(callback: AbstractLocationInformationProviderCallback)

    companion object {

        private fun sameProvider(provider1: String?, provider2: String?) : Boolean {
            if (provider1 == null) {
                return provider2 == null
            }
            return provider1 == provider2
        }

        /** Determines whether one Location reading is better than the current Location fix  */
        fun isBetterLocation(first: LocationInformation, second: LocationInformation?) : Boolean {
            // With no current fix, any reading is accepted, whatever its age or accuracy.
            if (second == null) {
                // A new location is always better than no location
                return true
            }

            // Check whether the new location fix is newer or older
            val timeDelta = first.time - second.time
            // Two minutes in milliseconds: 120000. A fix taken 150000 ms after the current one is
            // accepted even if it is far less accurate.
            val isSignificantlyNewer = timeDelta > 1000 * 60 * 2
            val isSignificantlyOlder = timeDelta < -1000 * 60 * 2
            val isNewer = timeDelta > 0

            // if it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                return true
            }
            // If the new location is more than two minutes older, it must be worse
            else if (isSignificantlyOlder) {
                return false
            }

            // Check whether the new location fix is more or less accurate
            val accuracyDelta = first.accuracy - second.accuracy
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            // A fix up to 200 worse than the current one can still win when it is newer and from
            // the same provider, for example 250 against 100.
            val isSignificantlyLessAccurate = accuracyDelta > 200

            // Check if the old and new location are from the same provider
            val isFromSameProvider = sameProvider(first.provider, second.provider)

            // Determine location quality using a combination of time and accuracy
            if (isMoreAccurate) {
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true
            }
            // Equal time and equal accuracy falls through to here, so an identical fix is not
            // reported again.
            return false
        }
    }
}
