package com.v3d.android.library.location.client

import android.os.Looper
import com.v3d.abstractgls.activity.ActivityInformation
import com.v3d.android.library.location.LocationInformation
import com.v3d.android.library.location.LocationInformationProviderCallback
import com.v3d.android.library.location.abstracts.AbstractLocationInformationProvider
import com.v3d.android.library.location.gls.activity.ActivityInformationProviderCallback
import com.v3d.android.library.logger.EQLog
import java.util.Timer
import java.util.TimerTask

/**
 * A request for location and/or activity information
 *
 * @param timeout Null, 0 or negative number for no timeout, time is ms
 * @param accuracy required accuracy, null if no location is needed
 * @param activity true if we need activity information for this request
 * @param looper define on which thread we should receive callbacks (if needed)
 */
open class LocationRequest
/**
 * The callback is held only until finish() runs. After that it is null, and any late provider
 * events are dropped.
 */
internal constructor(private val timeout: Long?, val accuracy: Int?, val activity: Boolean, val looper: Looper?, callback: Callback) {

    internal val timer = Timer()

    private var callback : Callback? = callback

    private var lastLocationInformation: LocationInformation? = null
    private var lastActivityInformation: ActivityInformation? = null

    /**
     * Finishes the request, this will call the callback once and release it
     */
    private fun finish() {
        EQLog.i(TAG, "Finish $this / $callback")
        // Runs under the lock from checkCompletion. Clearing the callback afterward makes the
        // finished result fire at most once, whether the timer, stop() or completion triggers it.
        callback?.onRequestFinished(this, lastLocationInformation, lastActivityInformation)
        callback = null
    }

    // The timer thread, stop() and the provider callbacks can all call this. Synchronizing on the
    // request keeps finish() from running twice.
    internal fun checkCompletion(stop:Boolean) = synchronized (this) {

        if (stop) finish()
        else {
            // An activity whose type is UNKNOWN does not count as found.
            val isActivityFound = if (activity) null != lastActivityInformation && ActivityInformation.ActivityType.UNKNOWN != lastActivityInformation!!.activityType else true

            // Lower accuracy values are better, and a fix must be at or below the required value.
            // With no required accuracy the result is true for a request with a timeout; a request
            // without one keeps its updates until stop(). Otherwise, with no fix or no accuracy on
            // the fix, it is false. For example, a fix of 15 meets a requirement of 20.
            val isAccuracyOk = this.accuracy?.let { required -> lastLocationInformation?.accuracy?.let { it <= required } ?: false } ?: ((timeout ?: 0) > 0)

            if (isActivityFound && isAccuracyOk) finish()
        }
    }

    /**
     * Are 2 request the same, used by a hashSet
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationRequest
        if (timeout != other.timeout) return false
        if (accuracy != other.accuracy) return false
        if (activity != other.activity) return false
        if (looper != other.looper) return false
        // equals compares callbacks but hashCode does not. Equal requests still hash alike, and
        // requests differing only by callback just share a bucket.
        if (callback != other.callback) return false

        return true
    }

    /**
     * Hashcode for a LocationRequest
     */
    override fun hashCode(): Int {
        var result = timeout?.hashCode() ?: 0
        result = 31 * result + (accuracy ?: 0)
        result = 31 * result + activity.hashCode()
        result = 31 * result + (looper?.hashCode() ?: 0)
        return result
    }

    /**
     * Starts the timer
     */
    fun startTimeoutTimer() {
        EQLog.i(TAG, "Will start $this timer with $timeout")
        timeout?.let { timeout ->
            if (timeout > 0) {
                // The callback runs on the Timer's own background thread. When it fires, it
                // finishes the request with whatever has been gathered so far.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        checkCompletion(true)
                    }
                }, timeout)
            }
        }
    }

    /**
     * Stops the timer and finishes the request
     */
    fun stop() {
        // Cancelling the timer first keeps the pending timeout from finishing the request a second
        // time. This also ends the timer's thread.
        timer.cancel()
        checkCompletion(true)
    }

    override fun toString() = "LocationRequest(duration=$timeout, accuracy=$accuracy, activity=$activity, hash=${hashCode()})"

    val locationInformationProviderCallback = object: LocationInformationProviderCallback {
        override fun onLocationInformationChanged(previousLocationInformation: LocationInformation?,
                                                  currentLocationInformation: LocationInformation) {

                val locationInformation = lastLocationInformation

                // Keep the new location information only if it is better than the last one
                if (AbstractLocationInformationProvider.isBetterLocation(currentLocationInformation, locationInformation)) {
                    lastLocationInformation = currentLocationInformation
                    callback?.onNewLocationInformation(locationInformation, currentLocationInformation)
                    checkCompletion(false)
                }
        }
    }

    val activityInformationProviderCallback = object: ActivityInformationProviderCallback {
        override fun onActivityDetected(activityInformation: ActivityInformation) {
            lastActivityInformation = activityInformation
            callback?.onNewActivityInformation(activityInformation)
            checkCompletion(false)
        }
    }

    abstract class Callback {
        open fun onNewLocationInformation(previousLocationInformation: LocationInformation?,
                                          currentLocationInformation: LocationInformation?) = Unit

        open fun onNewActivityInformation(activityInformation: ActivityInformation) = Unit

        abstract fun onRequestFinished(locationRequest: LocationRequest, locationInformation: LocationInformation?, activityInformation: ActivityInformation?)
    }

    companion object {
        const val TAG = "LocationRequest"
    }
}
