/*
 * Keeps retrying a DQA ID request in the background until it is accepted. onCreate builds an
 * EQualOneApiClient that reports back to this service and connects it. Once onConnected sees
 * status 2, the service watches for networks with internet capability. Each time one becomes
 * available, it sends the retry again. Acceptance, a lost connection or a client that is not
 * connected all lead to unregisterAndStop(), and the shared networkCallbackRegistered flag makes
 * sure the network callback is released at most once.
 */
package com.v3d.equalcore.external.bootstrap

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.IBinder
import com.v3d.equalcore.external.EQDqaIdListener
import com.v3d.equalcore.external.exception.EQError
import java.util.concurrent.atomic.AtomicBoolean

class EQRetryService : Service(), EQConnectionCallbacks {

    private var connectivityManager: ConnectivityManager? = null
    private var apiClient: EQualOneApiClient? = null
    /**
     * Set only after a successful registration and cleared by compareAndSet, so the callback is
     * never unregistered twice or unregistered before it was registered.
     */
    private val networkCallbackRegistered = AtomicBoolean(false)
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // This runs on a ConnectivityManager thread for every network that becomes available,
            // so one retry is sent per network appearance.
            retryDqaId()
        }
    }

    private fun retryDqaId() {
        // If the client was never built, the call does nothing and the service keeps waiting for
        // the next network.
        if (apiClient != null) {
            // status 2: client connected
            if (apiClient!!.status == 2) {
                apiClient!!.retryDqaIdRequest(object : EQDqaIdListener {
                    override fun onDqaIdAccepted() {
                        // Stopping is triggered only by acceptance; errors and coupon results
                        // leave the service waiting for another network.
                        unregisterAndStop()
                    }

                    override fun onError(pException: EQError) {
                    }

                    override fun onCouponSuccess() {
                    }

                    override fun onCouponFailed(pException: EQError) {
                    }
                }, false)
            } else {
                unregisterAndStop()
            }
        }
    }

    private fun initApiClient() {
        connectivityManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        apiClient =
            EQualOneApiClient.Builder(applicationContext).addCallback(this@EQRetryService).build()
        apiClient?.connect()
    }

    private fun unregisterAndStop() {
        // Only the thread that wins the true-to-false switch calls unregisterNetworkCallback, even
        // if onAvailable and onDisconnected race.
        if (networkCallbackRegistered.compareAndSet(true, false)) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
        stopSelf()
    }

    // region Service Callback
    override fun onBind(intent: Intent): IBinder? = throw UnsupportedOperationException()

    override fun onCreate() {
        super.onCreate()
        initApiClient()
    }
    // endregion

    // region ConnectionCallback
    override fun onConnected() {

        if (apiClient != null && apiClient!!.status == 2) {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
            // The flag stays false when there is no manager, because nothing was registered.
            networkCallbackRegistered.set(connectivityManager != null)
        } else {
            stopSelf()
        }
    }

    override fun onDisconnected(pCause: Int) {
        unregisterAndStop()
    }
    // endregion
}
