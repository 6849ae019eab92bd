/*
 * Holds the IP address provider's settings: the server, whether to collect the public IP, the
 * internet service provider and the private IP, the cache duration and the roaming mode. The
 * enabled flag goes to the base configuration.
 */
package com.priledex.eyeson.connectivity.ipaddress

import com.v3d.android.library.core.configuration.RoamingMode
import com.v3d.android.library.core.provider.InformationProviderConfiguration

class IpAddressInformationProviderConfiguration(
    enabled: Boolean,
    val server: String,
    val publicIpAddress: Boolean,
    val internetServiceProvider: Boolean,
    val privateIpAddress: Boolean,
    val cacheDuration: Long,
    val roamingMode: RoamingMode,
) : InformationProviderConfiguration(enabled) {
    /**
     * The enabled flag is not part of this text.
     */
    override fun toString(): String {
        return "IpAddressInformationProviderConfiguration(server='$server', publicIpAddress=$publicIpAddress, internetServiceProvider=$internetServiceProvider, privateIpAddress=$privateIpAddress, cacheDuration=$cacheDuration, roamingMode=$roamingMode)"
    }
}
