/*
 * Holds IP address measurement settings as a configuration source. Value equality is limited to
 * the enabled flag, the server and the three address options.
 */
package com.v3d.equalcore

import com.v3d.android.library.core.configuration.GpsConfiguration
import com.v3d.android.library.core.configuration.RoamingMode

data class IpConfig(
    val isEnabledFlag: Boolean,
    val server: String,
    val isPublicIpAddress: Boolean,
    val isInternetServiceProvider: Boolean,
    val isPrivateIpAddress: Boolean,
    val cacheDuration: Long,
    val roamingMode: RoamingMode
) : ConfigurationSource {
    override fun isEnabled(): Boolean = isEnabledFlag

    /**
     * Returns a new default GpsConfiguration on every call, whatever the fields hold.
     */
    override fun getGps(): GpsConfiguration = GpsConfiguration()

    /**
     * Delegates to equals. A config that differs only in cache duration or roaming mode counts as
     * the same, and null or any non-IpConfig source gives false.
     */
    override fun isSameAs(other: ConfigurationSource?): Boolean = this == other

    // Cache duration and roaming mode are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IpConfig
        if (isEnabledFlag != other.isEnabledFlag) return false
        if (server != other.server) return false
        if (isPublicIpAddress != other.isPublicIpAddress) return false
        if (isInternetServiceProvider != other.isInternetServiceProvider) return false
        return isPrivateIpAddress == other.isPrivateIpAddress
    }

    /**
     * Hashes the same five fields that equals compares, so equal configs always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = isEnabledFlag.hashCode()
        result = 31 * result + server.hashCode()
        result = 31 * result + isPublicIpAddress.hashCode()
        result = 31 * result + isInternetServiceProvider.hashCode()
        result = 31 * result + isPrivateIpAddress.hashCode()
        return result
    }

    /**
     * Labelled IpAddressConfig, and unlike equals it also prints cacheDuration and roamingMode.
     */
    override fun toString(): String =
        "IpAddressConfig(enabled=$isEnabledFlag, server=$server, publicIpAddress=$isPublicIpAddress" +
            ", internetServiceProvider=$isInternetServiceProvider, privateIpAddress=$isPrivateIpAddress" +
            ", cacheDuration=$cacheDuration, roamingMode=$roamingMode)"

    companion object
}
