/*
 * Callback for reporting a WifiInformation change, giving the previous and the current value;
 * either may be null.
 */
package com.v3d.android.library.wifi.wifi

import com.v3d.android.library.core.provider.InformationProviderCallback
import com.v3d.android.library.wifi.wifi.model.WifiInformation

interface WifiInformationProviderCallback : InformationProviderCallback {
	fun onWifiInformationChanged(previousWifiInformation: WifiInformation?, currentWifiInformation: WifiInformation?)
}
