/*
 * Holds the public and private IP addresses and provider name for one transport, and derives each
 * address's protocol from its text.
 */
package com.priledex.eyeson.connectivity.ipaddress

import com.priledex.eyeson.connectivity.connectivity.TransportType
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

data class IpAddressInformation(
    val transportType: TransportType,
    val publicIpAddress: String?,
    val privateIpAddress: String?,
    val internetServiceProvider: String?
) {
    enum class Protocol {
        IPv4,
        IPv6
    }

    /**
     * Computed once at construction; a null address gives a null protocol.
     */
    val publicProtocol = publicIpAddress.toProtocol()
    val privateProtocol = privateIpAddress.toProtocol()

    companion object {
        fun String?.toProtocol(): Protocol? {
            if (this == null) return null

            return when (InetAddress.getByName(this)) {
                is Inet4Address -> Protocol.IPv4
                is Inet6Address -> Protocol.IPv6
                else -> null
            }
        }
    }
}
