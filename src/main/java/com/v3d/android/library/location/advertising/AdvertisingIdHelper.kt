package com.v3d.android.library.location.advertising

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Helper class to fetch the Advertising ID of the device.
 * The methods can be called from any thread, including the main thread.
 */
internal class AdvertisingIdHelper {
    /**
     * One worker thread is reused by every call; a fetch that hangs keeps later submitted fetches
     * waiting behind it.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns the Advertising ID of the device.
     * This method can be called from any thread, including the main thread.
     * When called from the main thread, this method waits at most [timeout].
     *
     * @param context to request the advertising id
     * @param timeout the timeout for the advertising id to be obtained
     * @param unit the time unit of the timeout
     * @return the Advertising ID of the device, or null if not available.
     */
    fun getAdvertisingIdWithTimeout(context: Context, timeout: Long, unit: TimeUnit): String? {
        return try {
            val callable = Callable { fetchAdvertisingId(context) }
            // Off the main thread the call blocks with no timeout, so the timeout applies only to
            // main-thread callers.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // This is called from the main thread, we need to do it asynchronously and wait for the result with a timeout.
                val future = executor.submit(callable)
                // On timeout the task is not cancelled; it keeps running on the executor and its
                // result is discarded.
                future.get(timeout, unit)
            } else {
                // This is called from a background thread, we can call the function directly.
                callable.call()
            }
        } catch (e: Exception) {
            // Timeouts, interruptions and fetch failures all give null, so callers cannot tell
            // them apart from an unavailable id.
            null
        }
    }

    /**
     * Returns the Advertising ID of the device.
     * This method can be called from any thread, including the main thread.
     * This method waits in a maximum one second.
     *
     * @param context to request the advertising id
     * @return the Advertising ID of the device, or null if not available.
     */
    fun getAdvertisingId(context: Context): String? {
        return getAdvertisingIdWithTimeout(context, 1, TimeUnit.SECONDS)
    }

    companion object {
        private fun fetchAdvertisingId(context: Context): String? {
            return try {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // When limited ad tracking is on, null is returned even though an id may be
                // present.
                if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                    advertisingIdInfo.id
                } else {
                    // Skip if the user has set this flag.
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
