/*
 * Builds one set of device information providers from a shared context and KPI anonymous filter.
 * The SIM provider feeds radio, connectivity and IP address, and location, activity, Wi-Fi and
 * radio feed indoor/outdoor detection. Each provider is declared after the ones it takes, because
 * Kotlin runs property initializers from top to bottom. startListening and stopListening attach
 * and detach one ProviderListener built around providerCallback, and refresh calls release on the
 * providers.
 */
package com.v3d.equalcore

import android.content.Context
import com.priledex.eyeson.connectivity.connectivity.ConnectivityInformationProvider
import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformationProvider
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.core.provider.InformationProviderCallback
import com.v3d.android.library.location.LocationInformationProvider
import com.v3d.android.library.location.client.LocationClient
import com.v3d.android.library.location.gls.activity.ActivityInformationProvider
import com.v3d.android.library.radio.radio.RadioInformationProvider
import com.v3d.android.library.radio.sim.SimInformationProvider
import com.v3d.android.library.wifi.wifi.WifiInformationProvider
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformationProvider
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformationProviderConfiguration

internal class InformationProviders(
    context: Context,
    kpiAnonymousFilter: KpiAnonymousFilter,
    providerCallback: ProviderCallback
) : Refreshable {

    /**
     * The same SIM provider instance goes to the radio, connectivity and IP address providers, so
     * all three share one SIM source.
     */
    val simProvider = SimInformationProvider(context, kpiAnonymousFilter)
    val radioProvider = RadioInformationProvider(context, simProvider)
    val connectivityProvider = ConnectivityInformationProvider(context, simProvider)
    /**
     * Takes the sim, radio and connectivity providers, so it must stay declared below them.
     */
    val ipAddressProvider = IpAddressInformationProvider(
        context,
        null,
        simProvider,
        radioProvider,
        connectivityProvider
    )
    val wifiProvider = WifiInformationProvider(context)
    val locationProvider = LocationInformationProvider(context, null)
    val activityProvider = ActivityInformationProvider(context, null)

    // Indoor/outdoor detection is only available when the AI model library is on the classpath.
    val indoorOutdoorProvider: IndoorOutdoorInformationProvider? =
        try {
            // Only the lookup matters here: a missing class throws ClassNotFoundException before
            // the provider is built, and the field becomes null. Exceptions thrown by the
            // constructor itself are not caught.
            Class.forName("com.priledex.ai.ModelLoader")
            IndoorOutdoorInformationProvider(
                context,
                IndoorOutdoorInformationProviderConfiguration(
                    true,
                    IndoorOutdoorInformationProviderConfiguration.Mode.SIMPLE
                ),
                locationProvider,
                activityProvider,
                wifiProvider,
                radioProvider
            )
        } catch (e: ClassNotFoundException) {
            null
        }
    val locationClient = LocationClient(
        locationProvider,
        activityProvider
    )

    /**
     * Filled once in init with sim, radio, connectivity, IP address, location, activity and, when
     * present, indoor/outdoor.
     */
    val providers = mutableListOf<InformationProvider<*>>()
    private val listener: ProviderListener = ProviderListener(providerCallback)
    private val callback: IndoorOutdoorCallback = IndoorOutdoorCallback()

    /**
     * Runs after every property above it, so each provider it adds is already constructed.
     */
    init {
        providers.add(simProvider)
        providers.add(radioProvider)
        providers.add(connectivityProvider)
        providers.add(ipAddressProvider)
        providers.add(locationProvider)
        providers.add(activityProvider)
        if (indoorOutdoorProvider != null) {
            providers.add(indoorOutdoorProvider)
        }
    }

    /**
     * Synchronized on this instance, so concurrent start and stop calls run one at a time.
     */
    @Synchronized
    fun startListening() {
        simProvider.addCallback(listener)
        radioProvider.addCallback(listener)
        connectivityProvider.addCallback(listener)
        ipAddressProvider.addCallback(listener)
        wifiProvider.addCallback(listener)
        activityProvider.addCallback(listener)
        // Indoor/outdoor gets its own callback instead of listener, and is skipped when the
        // provider is null.
        indoorOutdoorProvider?.addCallback(callback)
    }

    @Synchronized
    fun stopListening() {
        radioProvider.removeCallback(listener)
        simProvider.removeCallback(listener)
        connectivityProvider.removeCallback(listener)
        ipAddressProvider.removeCallback(listener)
        wifiProvider.removeCallback(listener)
        activityProvider.removeCallback(listener)
        indoorOutdoorProvider?.removeCallback(callback)
    }

    /**
     * Calls release on sim, radio, Wi-Fi, location, activity and, if present, indoor/outdoor.
     */
    override fun refresh() {
        simProvider.release()
        radioProvider.release()
        wifiProvider.release()
        locationProvider.release()
        activityProvider.release()
        indoorOutdoorProvider?.release()
    }

    /**
     * Has no body and takes no providerCallback, so indoor/outdoor updates do not reach
     * providerCallback through it.
     */
    private class IndoorOutdoorCallback: InformationProviderCallback
}
