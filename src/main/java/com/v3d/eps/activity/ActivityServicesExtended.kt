package com.v3d.eps.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.v3d.abstractgls.activity.AbstractActivityServices
import com.v3d.abstractgls.activity.ActivityInformation
import java.util.concurrent.TimeUnit

/**
 * The Activity Services extended will use the google api.
 * All information returned will be return  into the [ActivityInformation]
 */
@SuppressLint("MissingPermission")
class ActivityServicesExtended constructor(
    context: Context,
    activityServicesCallback: AbstractActivityServices.ActivityServicesCallback,
) : AbstractActivityServices(context, activityServicesCallback) {

    /**
     * google activity manager refrence
     */
    private val client: ActivityRecognitionClient = ActivityRecognition.getClient(context)

    /**
     * Get a PendingIntent to be sent for each activity detection.
     */
    private val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
        mContext, 239,
        Intent(BROADCAST_NAME).setPackage(mContext.packageName),
        PendingIntent.FLAG_MUTABLE
    )

    /**
     * Receiver for the activity detection broadcasts
     */
    private val receiver: BroadcastReceiver = ActivityReceiver()

    /**
     * Updates are stopped before the receiver is unregistered, so no new broadcast is queued for a
     * receiver that is going away. Calling this twice or before any request is tolerated.
     */
    @Synchronized
    override fun removeActivityUpdates() {
        // Remove the activity updates for the PendingIntent.
        client.removeActivityUpdates(pendingIntent)

        // unregister broad cast
        try {
            // Throws IllegalArgumentException when the receiver was never registered or was
            // already removed; that case is swallowed so removal stays idempotent.
            mContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Receiver has not been registered
        }
    }


    /**
     * Synchronized with removal so register and unregister cannot interleave on the same receiver
     * instance.
     */
    @Synchronized
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun requestActivityUpdates() {
        // From Android 13 a runtime receiver must declare whether it is exported; the broadcast is
        // sent only to this package, so it is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(
                receiver, IntentFilter(BROADCAST_NAME),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            mContext.registerReceiver(receiver, IntentFilter(BROADCAST_NAME))
        }

        // The receiver is registered before updates are requested so the first detection broadcast
        // is not lost. Calling this twice registers the same receiver twice.
        client.requestActivityUpdates(
            //while application will be running, will request the result every 20 s
            TimeUnit.SECONDS.toMillis(20),
            pendingIntent
        )
    }

    /**
     * This broadcast will receive any intent coming from [BROADCAST_NAME]
     */
    private inner class ActivityReceiver : BroadcastReceiver() {

        /**
         * Broadcasts with no recognition result are dropped instead of being reported to the
         * callback.
         */
        override fun onReceive(pContext: Context, pIntent: Intent) {
            // extract information
            extractInformation(pIntent)?.let {
                mActivityServicesCallback.onActivityDetected(it)
            }
        }
    }

    companion object {

        const val TAG = "ActivityDetectionIntentService"

        /**
         * The intent use for broadcast
         */
        const val BROADCAST_NAME = "com.v3d.library.location.activity_detection"

        /**
         * Parse an intent from an activity decoding library
         * @param activityIntent The intent to decode.
         * @return an [ActivityInformation] or null if nothing could be decoded.
         */
        private fun extractInformation(activityIntent: Intent?): ActivityInformation? {
            // Check if the intent contains info about the latest activity or not
            return if (ActivityRecognitionResult.hasResult(activityIntent) && activityIntent != null)
            // If data are available, then extract them to make them more understandable to the
            // rest of the process
                ActivityRecognitionResult.extractResult(activityIntent)?.toInformation()
            else // No data available
                null
        }

        /**
         * Only the most probable activity is kept; its confidence is passed through unchanged, and
         * time is the result's own time.
         */
        private fun ActivityRecognitionResult.toInformation(): ActivityInformation {
            val mostProbableActivity = mostProbableActivity
            return ActivityInformation(
                ActivityInformation.ConnectionStatus.SUCCESS,
                mostProbableActivity.toActivityType(),
                mostProbableActivity.confidence,
                time
            )
        }

        /**
         * Any detected type without a matching entry, including unmapped ones, becomes UNKNOWN
         * instead of failing.
         */
        private fun DetectedActivity.toActivityType(): ActivityInformation.ActivityType {
            return when (type) {
                DetectedActivity.IN_VEHICLE    -> ActivityInformation.ActivityType.IN_VEHICLE
                DetectedActivity.ON_BICYCLE    -> ActivityInformation.ActivityType.ON_BICYCLE
                DetectedActivity.ON_FOOT       -> ActivityInformation.ActivityType.ON_FOOT
                DetectedActivity.STILL         -> ActivityInformation.ActivityType.STILL
                DetectedActivity.TILTING       -> ActivityInformation.ActivityType.TILTING
                DetectedActivity.WALKING       -> ActivityInformation.ActivityType.WALKING
                DetectedActivity.RUNNING       -> ActivityInformation.ActivityType.RUNNING
                else                           -> ActivityInformation.ActivityType.UNKNOWN
            }
        }
    }
}
