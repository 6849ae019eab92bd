/*
 * Listener for location updates: the current value is never null, but the previous one may be, as
 * when a newly added callback gets the last known location.
 */
package com.v3d.android.library.location

import com.v3d.android.library.core.provider.InformationProviderCallback

interface LocationInformationProviderCallback : InformationProviderCallback {
    fun onLocationInformationChanged(
        previousLocationInformation: LocationInformation?,
        currentLocationInformation: LocationInformation
    )
}
