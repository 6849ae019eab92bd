/*
 * Tracks the activity detected by an activity-services client and fans it out to registered
 * callbacks. The client pushes detections into onActivityDetected. updateActivityInformation
 * stores a value only when it differs from the last one, then posts a notification. That
 * notification reads the activityInformation property when it runs, so a disabled configuration or
 * missing permissions override the stored detection. stop clears the stored value, and a new
 * callback receives the current value at once while the provider is running.
 */
package com.v3d.android.library.location.gls.activity

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Handler
import com.v3d.abstractgls.activity.AbstractActivityServices
import com.v3d.abstractgls.activity.ActivityInformation
import com.v3d.android.library.core.provider.ConfigurableInformationProvider
import com.v3d.android.library.logger.EQLog
import com.v3d.eps.activity.ActivityServicesExtended
import java.util.concurrent.ExecutorService

open class ActivityInformationProvider : ConfigurableInformationProvider<ActivityInformationProviderConfiguration, ActivityInformationProviderCallback>, AbstractActivityServices.ActivityServicesCallback {
    private var currentActivityInformation: ActivityInformation? = null

    /**
     * Either built from the context or injected through the second constructor, which also passes
     * a handler and executor to the superclass.
     */
    internal val client: AbstractActivityServices

    constructor(context: Context, configuration: ActivityInformationProviderConfiguration?) : super(context, configuration) {
        client = ActivityServicesExtended(context, this)
    }

    constructor(
        context: Context,
        configuration: ActivityInformationProviderConfiguration?,
        client: AbstractActivityServices,
        handler: Handler,
        executor: ExecutorService
    ) : super(context, configuration, handler, executor) {
        this.client = client
    }

    private fun updateActivityInformation(activityInformation: ActivityInformation?) {
        // Comparison uses equals, so a repeated identical detection triggers no notification.
        if (currentActivityInformation != activityInformation) {
            currentActivityInformation = activityInformation
            // Callbacks receive the resolved property at the time the posted block runs, not the
            // argument passed here.
            post {
                synchronized(this) {
                    EQLog.v(TAG, "onActivityDetected(${this.activityInformation})")
                    for (callback in callbacks)
                        callback.onActivityDetected(this.activityInformation)
                }
            }
        }
    }

    /**
     * Disabled configuration gives SCENARIO_DISABLED, then missing permissions give NOT_AVAILABLE;
     * for example, enabled but not permitted yields NOT_AVAILABLE even when a detection is stored.
     */
    open val activityInformation: ActivityInformation
        get() {
            val configuration = configuration
            if (configuration != null) {
                val activityInformation = if (!configuration.enabled) {
                    // Scenario is disabled
                    ActivityInformation(ActivityInformation.ConnectionStatus.SCENARIO_DISABLED)
                } else if (!hasRequiredPermissions()) {
                    // Permissions are not granted
                    ActivityInformation(ActivityInformation.ConnectionStatus.NOT_AVAILABLE)
                } else {
                    // May still be null when nothing has been detected yet, which falls through to
                    // UNKNOWN.
                    currentActivityInformation
                }

                if (activityInformation != null)
                    return activityInformation
            }
            // Reached when there is no configuration, or when the provider is enabled and
            // permitted but has no stored detection.
            return ActivityInformation(ActivityInformation.ConnectionStatus.UNKNOWN)
        }

    override fun requiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            /**
             * From Android Q the platform permission is used; older versions use the Google Play
             * services permission string.
             */
            listOf(Manifest.permission.ACTIVITY_RECOGNITION)
        else
            listOf("com.google.android.gms.permission.ACTIVITY_RECOGNITION")


    override fun start() {
        client.requestActivityUpdates()
    }

    override fun stop() {
        client.removeActivityUpdates()

        // When a detection was stored, clearing it notifies callbacks, which then see whatever the
        // getter resolves, such as UNKNOWN when enabled and permitted.
        updateActivityInformation(null)
    }

    override fun onActivityDetected(activityInformation: ActivityInformation?) {
        updateActivityInformation(activityInformation)
    }

    override fun addCallback(callback: ActivityInformationProviderCallback): Boolean {
        val success = super.addCallback(callback)

        // Checks membership instead of the returned flag, so a callback that was already
        // registered also receives the current value again.
        if (callbacks.contains(callback) && running)
            callback.onActivityDetected(activityInformation)

        return success
    }

    companion object
}
