/*
 * Polls cell information once a second and hands it, with network type, signal strength and
 * service state, to a radio information manager. A java.util.Timer fires a task that calls
 * forceRadioUpdate, which only queues work; the reading and computing happen on a single-thread
 * executor. With fine location on API 29 and up, a fresh cell info update is requested from the
 * modem. With only coarse location, the cached cell list is read instead, and with neither
 * permission nothing is done.
 */
package com.v3d.android.library.radio.radio

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.radio.helper.TelephonyManagerHelper
import unnamed.CellInfoCallbackAdapter
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class RadioInformationProviderTimer(context: Context, private val telephonyManager: TelephonyManager, private val radioInformationManager: RadioInformationManager?) :
    ContextWrapper(context) {

    companion object {
        /**
         * Coarse fallback run on the executor: reads the cached TelephonyManager.allCellInfo list
         * after checking the permission again; with a null manager the safe call skips evaluating
         * every argument, so nothing is read.
         */
        private fun runCoarseCellInfoUpdate(radioInformationProviderTimer: RadioInformationProviderTimer) {
            if (ContextCompat.checkSelfPermission(
                    radioInformationProviderTimer,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                radioInformationProviderTimer.radioInformationManager?.computeCellInfos(
                    radioInformationProviderTimer.telephonyManager.allCellInfo,
                    TelephonyManagerHelper.getNetworkType(
                        radioInformationProviderTimer,
                        radioInformationProviderTimer.telephonyManager
                    ),
                    TelephonyManagerHelper.getSignalStrength(radioInformationProviderTimer.telephonyManager),
                    TelephonyManagerHelper.getServiceState(
                        radioInformationProviderTimer,
                        radioInformationProviderTimer.telephonyManager,
                        radioInformationProviderTimer.radioInformationManager
                    )
                )
            }
        }
    }

    /**
     * Non-null exactly while started; start and stop set and clear it together with timerTask
     * under this object's monitor.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * One worker thread serves both branches, so cell info computations run one at a time, in the
     * order they were queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun forceRadioUpdate() {
        EQLog.v("RadioListener", "forceRadioUpdate")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            // The callback checks fine location again because the permission can be revoked
            // between the request and the reply.
            val callback = object : TelephonyManager.CellInfoCallback() {
                override fun onCellInfo(cellInfos: MutableList<CellInfo>) {
                    if (ContextCompat.checkSelfPermission(
                            this@RadioInformationProviderTimer,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        radioInformationManager?.computeCellInfos(
                            cellInfos,
                            TelephonyManagerHelper.getNetworkType(this@RadioInformationProviderTimer, telephonyManager),
                            TelephonyManagerHelper.getSignalStrength(telephonyManager),
                            TelephonyManagerHelper.getServiceState(
                                this@RadioInformationProviderTimer, telephonyManager, radioInformationManager
                            )
                        )
                    }
                }
            }

            // The reply is delivered to onCellInfo on the executor thread; the callback is wrapped
            // by CellInfoCallbackAdapter.adapt before it is passed.
            telephonyManager.requestCellInfoUpdate(executor, CellInfoCallbackAdapter.adapt(callback))
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            executor.submit {
                runCoarseCellInfoUpdate(this)
            }
        }
    }

    /**
     * Reads the field without taking the monitor.
     */
    fun isRunning() = timer != null

    /**
     * Returns true only when this call created the timer; calling it while running returns false
     * and keeps the existing schedule.
     */
    fun start(): Boolean {
        return synchronized(this) {
            if (timer == null) {
                // A cancelled java.util.Timer cannot be scheduled again, so each start builds a
                // new one, named after this class.
                timer = Timer(RadioInformationProviderTimer::class.java.simpleName).apply {
                    RadioInformationProviderTimerTask(this@RadioInformationProviderTimer).let {
                        timerTask = it
                        // The first run is immediate and later ones come every 1000 ms at a fixed
                        // rate, so late runs are caught up rather than skipped.
                        scheduleAtFixedRate(it, 0L, 1000L)
                    }
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Cancels the task and then the timer and clears both fields; calling it when stopped does
     * nothing.
     */
    fun stop() {
        synchronized(this) {
            timer?.let { timer ->
                timerTask?.let {
                    it.cancel()
                    timerTask = null
                }

                timer.cancel()
                this.timer = null
            }
        }
    }

    /**
     * Each run just triggers forceRadioUpdate on the owning timer wrapper from the Timer thread.
     */
    class RadioInformationProviderTimerTask(private val timer: RadioInformationProviderTimer) : TimerTask() {

        override fun run() {
            timer.forceRadioUpdate()
        }
    }
}
