package com.v3d.android.library.location.abstracts

import com.v3d.android.library.core.provider.InformationProviderCallback
import com.v3d.android.library.location.LocationInformation

/**
 * Callback used in LocationInformationProvider
 */
interface AbstractLocationInformationProviderCallback : InformationProviderCallback {
    /**
     * Called only once you get the location informations.
     */
    fun onLocationRetrieved(locationInformation: LocationInformation?)
}
