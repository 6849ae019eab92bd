/*
 * Builds location and activity requests and tracks the active ones in a shared set. createRequest
 * wraps the caller's callback in an inner callback. addRequest then registers the request's
 * provider callbacks and starts its timeout. When the request finishes, the wrapper removes it
 * from the set, unregisters it from the providers and forwards the result to the caller, on the
 * request's looper thread when one is given and still alive. A request that finishes before
 * addRequest, or finishes a second time, is not forwarded, because the wrapper forwards only for
 * requests it removes from the set.
 */
package com.v3d.android.library.location.client

import android.os.Handler
import android.os.Looper
import com.v3d.abstractgls.activity.ActivityInformation
import com.v3d.android.library.location.LocationInformation
import com.v3d.android.library.location.LocationInformationProvider
import com.v3d.android.library.location.gls.activity.ActivityInformationProvider
import com.v3d.android.library.logger.EQLog

open class LocationClient(
    private val locationProvider: LocationInformationProvider,
    private val activityProvider: ActivityInformationProvider) {

    /**
     * Membership uses LocationRequest equality, so an equal request already in the set counts as a
     * duplicate.
     */
    internal val requests: MutableSet<LocationRequest> = mutableSetOf()

    private fun getCallback(callback: LocationRequest.Callback?): LocationRequest.Callback =
        object : LocationRequest.Callback() {
            override fun onRequestFinished(locationRequest: LocationRequest,
                                           locationInformation: LocationInformation?,
                                           activityInformation: ActivityInformation?) {

                // remove returns false when the request is not tracked, which limits cleanup and
                // the caller's notification to once per added request.
                if (requests.remove(locationRequest)) {
                    locationProvider.removeCallback(locationRequest.locationInformationProviderCallback)

                    if (locationRequest.activity) {
                        activityProvider.removeCallback(locationRequest.activityInformationProviderCallback)
                    }

                    EQLog.v(TAG, "onRequestFinished($locationRequest, $locationInformation, $activityInformation) to $callback")

                    // With a looper, delivery moves to that looper's thread. With none, the caller
                    // is notified on whichever thread finished the request, such as the timeout
                    // timer's thread.
                    locationRequest.looper?.let {
                        // Only post to the looper while its thread is still alive, otherwise notify directly
                        if (it.thread.isAlive) {
                            EQLog.v(TAG, "Looper is alive")
                            // The post runs later on the looper's thread, after the provider
                            // callbacks have already been removed.
                            Handler(it).post{
                                dispatchRequestFinished(callback, locationRequest, locationInformation, activityInformation)
                            }
                        } else {
                            notifyRequestFinished(callback, locationRequest, locationInformation, activityInformation)
                        }
                    }?: kotlin.run {
                        notifyRequestFinished(callback, locationRequest, locationInformation, activityInformation)
                    }
                }
            }

            override fun onNewLocationInformation(previousLocationInformation: LocationInformation?,
                                                  currentLocationInformation: LocationInformation?) {
                EQLog.v(TAG, "onNewLocationInformation($previousLocationInformation, $currentLocationInformation)")
                callback?.onNewLocationInformation(previousLocationInformation, currentLocationInformation)
            }

            override fun onNewActivityInformation(activityInformation: ActivityInformation) {
                EQLog.v(TAG, "onNewActivityInformation($activityInformation)")
                callback?.onNewActivityInformation(activityInformation)
            }

            private fun dispatchRequestFinished(callback: LocationRequest.Callback?, request: LocationRequest, information: LocationInformation?, activityInformation: ActivityInformation?) {
                notifyRequestFinished(callback, request, information, activityInformation)
            }

            private fun notifyRequestFinished(callback: LocationRequest.Callback?, request: LocationRequest, information: LocationInformation?, activityInformation: ActivityInformation?) {
                callback?.onRequestFinished(request, information, activityInformation)
            }

        }

    fun addRequest(locationRequest: LocationRequest) {
        // For a duplicate, add returns false, so no provider callback is registered twice and no
        // second timer starts.
        if (requests.add(locationRequest)) {
            EQLog.i(TAG, "Did add request $locationRequest")

            // Location updates are registered only when an accuracy is required.
            locationRequest.accuracy?.let {
                locationProvider.addCallback(locationRequest.locationInformationProviderCallback)
            }

            if (locationRequest.activity) {
                activityProvider.addCallback(locationRequest.activityInformationProviderCallback)
            }

            // The timer starts after registration, so a timeout finishes the request with whatever
            // updates arrived before it.
            locationRequest.startTimeoutTimer()
        }
    }

    /**
     * This request has no timeout and no accuracy, so it only waits for activity. Since a request
     * without a timeout keeps its updates, it can only end through stop().
     */
    fun createDefaultActivityRequest(looper: Looper? = null, callback: LocationRequest.Callback?) = createRequest(
        null,
        null,
        true, looper,
        callback
    )

    /**
     * Accuracy 0 and no timeout, so it ends only when a fix with accuracy at or below 0 arrives,
     * or through stop().
     */
    fun createDefaultGpsRequest(looper: Looper? = null, callback: LocationRequest.Callback?) = createRequest(
        null,
        0,
        false,
        looper,
        callback
    )

    /**
     * The caller's callback is wrapped here, so every finish passes through the client's cleanup
     * before it reaches the caller.
     */
    fun createRequest(timeout: Long? = null, accuracy: Int? = null, activity: Boolean = false, looper: Looper? = null, callback: LocationRequest.Callback?) =
            LocationRequest(timeout, accuracy, activity, looper, getCallback(callback))

    companion object {
        const val TAG = "LocationClient"
    }
}
