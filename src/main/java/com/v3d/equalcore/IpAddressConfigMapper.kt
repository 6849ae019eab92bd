package com.v3d.equalcore

import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformationProviderConfiguration

/**
 * Field-by-field copy; the argument order must match the provider configuration constructor
 * exactly.
 */
class IpAddressConfigMapper {
    fun toProviderConfiguration(ipAddressConfig: IpConfig): IpAddressInformationProviderConfiguration {
        return IpAddressInformationProviderConfiguration(
            ipAddressConfig.isEnabledFlag,
            ipAddressConfig.server,
            ipAddressConfig.isPublicIpAddress,
            ipAddressConfig.isInternetServiceProvider,
            ipAddressConfig.isPrivateIpAddress,
            ipAddressConfig.cacheDuration,
            ipAddressConfig.roamingMode
        )
    }
}
