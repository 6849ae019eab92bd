/*
 * Polls the Wi-Fi connection once per second on a background Timer. When the WifiInfo from
 * WifiManager does not match the one held by WifiInformationManager, it posts a block to the given
 * Handler that passes the new WifiInfo through the manager's update method. start and stop are
 * synchronized, so the timer and task fields change together. stop cancels and clears both, so
 * start can schedule again afterwards.
 */
package com.v3d.android.library.wifi.wifi

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import androidx.annotation.RequiresPermission
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.wifi.extensions.isEqual
import java.util.Timer
import java.util.TimerTask

@OpenForTesting
open class WifiInformationProviderTimer(
	private val wifiManager: WifiManager,
	private val wifiInformationManager: WifiInformationManager,
	private val handler: Handler
) {
	private var timer: Timer? = null
	private var timerTask: TimerTask? = null

	val isRunning: Boolean
		get() = this.timer != null

	@Synchronized
	@RequiresPermission(android.Manifest.permission.ACCESS_WIFI_STATE)
	fun start(): Boolean {
		// When a timer already exists, start returns false and does not schedule a second task.
		if (this.timer == null) {
			this.timer = Timer(this.javaClass.simpleName).apply {
				timerTask = WifiInformationProviderTimerTask(wifiManager, wifiInformationManager, handler).apply {
					// A delay of 0 runs the first poll at once; the poll then repeats every
					// TIMER_TASK_PERIOD milliseconds.
					scheduleAtFixedRate(this, 0, TIMER_TASK_PERIOD)
				}
			}

			return true
		}

		return false
	}

	@Synchronized
	fun stop() {
		this.timer?.apply {
			this@WifiInformationProviderTimer.timerTask?.apply {
				cancel()
				this@WifiInformationProviderTimer.timerTask = null
			}

			cancel()
			this@WifiInformationProviderTimer.timer = null
		}
	}

	companion object {
		const val TIMER_TASK_PERIOD = 1_000L
	}

	private class WifiInformationProviderTimerTask(
		private val wifiManager: WifiManager,
		private val wifiInformationManager: WifiInformationManager,
		private val handler: Handler
	) : TimerTask() {

		override fun run() {
			val wifiInfo = wifiManager.connectionInfo

			// The comparison runs on the timer thread, while the write is posted to the handler's
			// thread.
			if (!wifiInfo.isEqual(wifiInformationManager.wifiInfo)) {
				handler.post { updateWifiInfo(wifiInfo) }
			}
		}

		private fun updateWifiInfo(wifiInfo: WifiInfo) {
			wifiInformationManager.update { it.wifiInfo = wifiInfo }
		}
	}
}
