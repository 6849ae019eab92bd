package com.v3d.android.library.location

import android.Manifest
import android.content.Context
import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.v3d.abstractgls.location.LocationParameters
import com.v3d.abstractgls.location.LocationParameters.Priority
import com.v3d.abstractgls.location.Mode
import com.v3d.android.library.core.provider.ConfigurableInformationProvider
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProvider
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProviderCallback
import com.v3d.android.library.location.android.LocationManagerInformationProvider
import com.v3d.android.library.location.gls.FusedLocationInformationProvider
import com.v3d.eps.ServicesAvailability
import java.util.concurrent.ExecutorService

/**
 * A [ConfigurableInformationProvider] that retrieves and monitors the user location
 *
 * @property [providers] the list of [AbstractLocationInformationProvider] currently running
 *
 * @constructor
 * Instantiate a [LocationInformationProvider] with a [Context] and an optional configuration
 */
open class LocationInformationProvider : ConfigurableInformationProvider<LocationInformationProviderConfiguration, LocationInformationProviderCallback> {
    constructor(context: Context, configuration: LocationInformationProviderConfiguration? = null) : super(context, configuration)

    /**
     * @constructor
     * Instantiate a [LocationInformationProvider] with a [Context], an optional configuration, a [Handler] and an [ExecutorService]
     */
    constructor(
        context: Context,
        configuration: LocationInformationProviderConfiguration? = null,
        handler: Handler,
        executor: ExecutorService
    ) : super(
        context,
        configuration,
        handler,
        executor
    )

    /**
     * Guarded by synchronizing on the list itself during configuration changes, cleanup, callback
     * lookup, callback removal and location reads; other reads do not take that lock.
     */
    @VisibleForTesting
    internal open val providers = mutableListOf<AbstractLocationInformationProvider<*>>()

    override fun anyOfPermissions() = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Left empty: providers are created on configuration change and run while callbacks are
     * attached.
     */
    override fun start() {
    }

    override fun stop() {
    }

//  Methods
    /**
     * Clean the [providers] list
     *
     * Calling this method allows the [LocationInformationProvider] to remove all
     * the [AbstractLocationInformationProvider] which have become useless:
     * - the [AbstractLocationInformationProvider] has no [InformationProviderCallback] attached
     */
    @VisibleForTesting
    internal open fun cleanProviders(providers: MutableList<AbstractLocationInformationProvider<*>>) {
        // Removal runs under the list lock so a concurrent configuration change cannot add a
        // provider mid-cleanup.
        synchronized(providers) {
            getDirtyProviders(providers).forEach {
                providers.remove(it)
            }
        }
    }

    /**
     * Add a callback to the last provider in the list
     *
     * @return true if succeeded, false otherwise (e.g no provider available)
     */
    private fun addCallbackToLastProvider(
        callback: LocationInformationProviderCallback,
        free: Boolean
    ): Boolean {
        // Only the newest provider, built from the latest configuration, receives callbacks; with
        // no provider yet the call returns false.
        providers.lastOrNull()?.let {
            // A last known location is sent at once only when attaching succeeded and a location
            // permission is held.
            if ((if (free) it.addNonStartingCallback(callback) else it.addCallback(callback)) && hasRequiredPermissions()) {
                it.getLastLocation(object : AbstractLocationInformationProviderCallback {
                    override fun onLocationRetrieved(locationInformation: LocationInformation?) {
                        // The callback may have been removed before this answer arrived, so
                        // delivery is checked again.
                        if (hasCallback(callback) && locationInformation != null)
                            callback.onLocationInformationChanged(null, locationInformation)
                    }
                })
            }
            // Returns true whenever a provider exists, even if attaching failed or no permission
            // is held.
            return true
        }
        return false
    }

    /**
     * Indicate if the specified [LocationInformationProviderCallback] is attached to any [AbstractLocationInformationProvider]
     *
     * @return true if any [AbstractLocationInformationProvider] has the callback attached, false otherwise
     */
    private fun hasCallback(callback: LocationInformationProviderCallback): Boolean {
        synchronized(providers) {
            providers.forEach {
                if (it.callbacks.contains(callback) || it.nonStartingCallbacks.contains(callback)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Get the list of dirty [AbstractLocationInformationProvider]
     * A provider is dirty if is has no callback attached (either active or passive)
     *
     * The last [AbstractLocationInformationProvider] is never considered dirty since new callbacks are attached to it
     *
     * @return the list of dirty [AbstractLocationInformationProvider]
     */
    @VisibleForTesting
    internal open fun getDirtyProviders(providers: MutableList<AbstractLocationInformationProvider<*>>): List<AbstractLocationInformationProvider<*>> {
        val size = providers.size
        // The last provider is excluded, so a list of zero or one provider never has anything
        // removed.
        if (size > 1) {
            return providers
                .subList(0, size - 1)
                .asReversed()
                .filter { it.callbacks.isEmpty() && it.nonStartingCallbacks.isEmpty() }
        } else {
            return emptyList()
        }
    }

    /**
     * Retrieve the current [LocationInformation] from all the [AbstractLocationInformationProvider]
     * and return the best one
     *
     * @return the current best [LocationInformation], null otherwise
     */
    @Suppress("TooGenericExceptionCaughtSurpressWarning")
    open fun getLocationInformation(): LocationInformation? {
        val locations = mutableListOf<LocationInformation>()

        synchronized(providers) {
            providers.forEach { provider ->
                provider.currentLocationInformation?.let {
                    locations.add(it)
                }
            }
        }

        // Keeps whichever location isBetterLocation prefers at each step; with no current
        // locations the result is null.
        return locations.fold<LocationInformation, LocationInformation?>(null) { previous, current ->
            if (AbstractLocationInformationProvider.isBetterLocation(current, previous))
                current
            else
                previous
        }
    }

    /**
     * Safely execute [ServicesAvailability.areServicesAvailable], returning false if it throws
     */
    open fun safeAreServicesAvailable(context: Context) = try {
        ServicesAvailability.areServicesAvailable(context)
    } catch (_: Exception) {
        false
    }

    // Methods
    /**
     * @inheritDoc
     *
     * Also updates the location information
     */
    override fun addCallback(callback: LocationInformationProviderCallback) =
            addCallbackToLastProvider(callback, false)

    open fun addNonStartingCallback(callback: LocationInformationProviderCallback) =
            addCallbackToLastProvider(callback, true)

    override fun onConfigurationChanged(
        previousConfiguration: LocationInformationProviderConfiguration?,
        currentConfiguration: LocationInformationProviderConfiguration?
    ) {
        // The new provider is appended before cleanup, so the previous last provider can be
        // dropped once it has no callbacks.
        synchronized(providers) {
            currentConfiguration?.let {
                val mode = when (it.mode) {
                    Mode.HIGH -> Priority.HIGH_ACCURACY
                    Mode.LOW -> Priority.LOW_POWER
                }
                // Interval values come from the mode, so HIGH and LOW differ in both priority and
                // update rate.
                val locationParameters = LocationParameters(mode, it.mode.interval, it.mode.fastestInterval)
                // The fused provider needs the services, and the platform LocationManager is the
                // fallback.
                val provider = if (safeAreServicesAvailable(context)) {
                    FusedLocationInformationProvider(context, locationParameters)
                } else {
                    LocationManagerInformationProvider(context, locationParameters)
                }
                // Add the provider to the list
                providers.add(provider)
                cleanProviders(providers)
            }
        }
        // The parent is called after the provider list has been updated, so it already sees the
        // new provider.
        super.onConfigurationChanged(previousConfiguration, currentConfiguration)
    }

    /**
     * @inheritDoc
     *
     * Also removes the providers which no longer have any callback attached
     */
    override fun removeCallback(callback: LocationInformationProviderCallback): Boolean {
        // Every provider is visited without short-circuiting, so the callback is detached from all
        // of them, not just the first match.
        val result = synchronized(providers) {
            providers.fold(false) { result, provider ->
                result or (provider.removeCallback(callback) ||
                    provider.removeNonStartingCallback(callback))
            }
        }
        // Cleanup runs only when something was removed, since nothing else could have become
        // dirty.
        if (result) {
            cleanProviders(providers)
        }
        return result
    }
}
