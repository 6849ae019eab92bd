/*
 * Delivers location fixes through the platform LocationManager by turning LocationParameters into
 * a list of provider names: the network provider always, plus the fused provider (API 31 and
 * later) or GPS when high accuracy is asked for. start and stop register or remove updates for
 * each name in that list, and onParametersChanged touches only the names that differ between the
 * old and new lists. Every fix goes to updateLocation in the base class, which keeps it only if
 * isBetterLocation accepts it and then notifies callbacks. getLastLocation picks the best last
 * known fix across the current providers.
 */
package com.v3d.android.library.location.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresPermission
import com.v3d.abstractgls.location.LocationParameters
import com.v3d.abstractgls.location.Mode
import com.v3d.android.library.location.LocationInformation
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProvider
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProviderCallback
import com.v3d.android.library.logger.EQLog

/**
 * @see LocationManager
 * Implementation of LocationInformationProvider with android LocationManager
 */
class LocationManagerInformationProvider(context: Context, parameters: LocationParameters, private val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager) : AbstractLocationInformationProvider<List<String>>(context, parameters) {

    /**
     * Listener for different providers.
     */
    private val listeners: HashMap<String, LocationListener> = hashMapOf()

    /**
     * Fixes are passed on to updateLocation, while provider enable and disable events are only
     * logged.
     */
    private fun createLocationListener(): LocationListener {
        return object : LocationListener {
            override fun onLocationChanged(location: Location) {
                EQLog.v(TAG, "onLocationChanged($location)")
                updateLocation(location)
            }

            override fun onProviderDisabled(provider: String) {
                EQLog.v(TAG, "onProviderDisabled($provider)")
            }

            override fun onProviderEnabled(provider: String) {
                EQLog.v(TAG, "onProviderEnabled($provider)")
            }
        }
    }

    /**
     * HIGH gives the fused provider on Android S (API 31) and later, and GPS before that; LOW
     * always gives the network provider.
     */
    private fun getProviderName(mode: Mode): String { // FIXME : maybe android tell us which types LocationProvider can use
        return when (mode) {
            Mode.HIGH              -> if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) LocationManager.FUSED_PROVIDER else LocationManager.GPS_PROVIDER
            Mode.LOW                -> LocationManager.NETWORK_PROVIDER
        }
    }

    /**
     * @see LocationManager.requestLocationUpdates
     */
    private fun startProviderUpdates(provider: String) {
        // getOrPut keeps one listener per provider name, so stopProviderUpdates can find and
        // remove the same instance that was registered here.
        val listener = listeners.getOrPut(provider) { createLocationListener() }
        // Asks for updates at least 100 ms apart and after at least 1 meter of movement; when no
        // LocationManager was obtained, nothing is registered.
        locationManager?.requestLocationUpdates(provider, 100, 1.0f, listener)
    }

    /**
     * @see LocationManager.removeUpdates
     */
    private fun stopProviderUpdates(provider: String) {
        // A provider that was never started has no listener, so nothing is removed. The listener
        // stays in the map, and a later start reuses it.
        val listener = listeners[provider]
        if (listener != null) {
            locationManager?.removeUpdates(listener)
        }
    }

    @RequiresPermission(anyOf = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    override fun start() {
        // The local copy lets the null check smart-cast the mutable property.
        val parameters = parameters
        if (parameters != null) {
            for (provider in parameters) {
                startProviderUpdates(provider)
            }
        }
    }

    @RequiresPermission(anyOf = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    override fun stop() {
        val parameters = parameters
        if (parameters != null) {
            for (provider in parameters) {
                stopProviderUpdates(provider)
            }
        }
    }

    override fun convertParameters(locationParameters: LocationParameters?): List<String> {
        // The set drops duplicates before the list is built. For example, HIGH_ACCURACY on API 31
        // or later gives [network, fused], while any other priority or null parameters give
        // [network].
        return mutableSetOf(getProviderName(Mode.LOW)).apply {
            if (locationParameters?.priority == LocationParameters.Priority.HIGH_ACCURACY) {
                add(getProviderName(Mode.HIGH))
            }
        }.toList()
    }

    @RequiresPermission(anyOf = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    override fun onParametersChanged(previousParameters: List<String>?, currentParameters: List<String>?) {
        // For example, previous [network, gps] and current [network] stops only gps and leaves
        // network running. A null previous list stops nothing, and a null current list stops every
        // previous provider.
        val parametersToStop = previousParameters?.filter { it !in (currentParameters ?: emptyList()) }
        parametersToStop?.forEach { provider ->
            stopProviderUpdates(provider)
        }
        val parametersToStart = currentParameters?.filter { it !in (previousParameters ?: emptyList()) }
        parametersToStart?.forEach { provider ->
            startProviderUpdates(provider)
        }
    }

    @RequiresPermission(anyOf = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    override fun getLastLocation(callback: AbstractLocationInformationProviderCallback) {
        var lastPosition: LocationInformation? = null
        if (parameters != null) {
            // Last known fixes are wrapped without a source. Each one is compared with the best
            // found so far, so a later fix replaces it only when isBetterLocation prefers it.
            parameters
                ?.map { locationManager?.getLastKnownLocation(it)?.let { location -> LocationInformation(location) } }
                ?.filterNotNull()
                ?.forEach { locationInformation ->
                    if (isBetterLocation(locationInformation, lastPosition)) {
                        lastPosition = locationInformation
                    }
                }
        }
        // When no provider has a last known location, the callback is never called.
        lastPosition?.let { callback.onLocationRetrieved(it) }
    }

    companion object

}
