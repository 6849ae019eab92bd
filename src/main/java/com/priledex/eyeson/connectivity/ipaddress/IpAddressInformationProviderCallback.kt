/*
 * Receives copies of the IP information list taken before and after each addition or removal,
 * delivered through the provider's post.
 */
package com.priledex.eyeson.connectivity.ipaddress

import com.v3d.android.library.core.provider.InformationProviderCallback

interface IpAddressInformationProviderCallback : InformationProviderCallback {
    fun onIpAddressInformationChanged(
        previousIpAddressInformation: List<IpAddressInformation>,
        currentIpAddressInformation: List<IpAddressInformation>,
    )
}
