package com.v3d.android.library.location.gls.activity

import com.v3d.abstractgls.activity.ActivityInformation
import com.v3d.android.library.core.provider.InformationProviderCallback

/**
 * Callback for [ActivityInformationProvider]
 */
interface ActivityInformationProviderCallback : InformationProviderCallback {
    /**
     * Called when an activity information object is detected.
     *
     * @param activityInformation An [ActivityInformation] object, may contain wanted activity or not.
     */
    fun onActivityDetected(activityInformation: ActivityInformation)
}
