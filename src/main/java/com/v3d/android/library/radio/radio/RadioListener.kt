/*
 * Turns telephony events (cell info, cell location, service state, signal strength and the user's
 * mobile data setting) into calls on a RadioInformationManager. Each call adds network type,
 * signal strength and service state read fresh from the TelephonyManager through
 * TelephonyManagerHelper. Implementers supply the telephony manager, the provider whose context is
 * used, an optional manager and a mutable mobile-data field. The compute paths return the
 * manager's Future, or null when there is no manager. Service-state and mobile-data changes call
 * an overridable hook with the previous and current values under a lock on the listener, and the
 * new value is stored only after the hook.
 */
package com.v3d.android.library.radio.radio

import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import androidx.annotation.CallSuper

import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.radio.helper.TelephonyManagerHelper

import java.util.concurrent.Future

interface RadioListener {

    companion object {
        const val TAG = "RadioListener"
    }

    val telephonyManager: TelephonyManager

    val radioSimInformationProvider: RadioSimInformationProvider

    /**
     * When this is null, every compute path returns null and no service state is stored.
     */
    val radioInformationManager: RadioInformationManager?

    var userMobileDataEnabled: Boolean?

    @Suppress("DEPRECATION")
    fun computeCellInfos(cellInfos: List<CellInfo>?): Future<*>? {
        // Network type, signal strength and service state come from the telephony manager at the
        // time of this call, not from the event that triggered it.
        val context = radioSimInformationProvider.context
        return radioInformationManager?.computeCellInfos(
            cellInfos,
            TelephonyManagerHelper.getNetworkType(context, telephonyManager),
            TelephonyManagerHelper.getSignalStrength(telephonyManager),
            TelephonyManagerHelper.getServiceState(context, telephonyManager, radioInformationManager)
        )
    }

    fun handleCellInfoChanged(cellInfo: List<CellInfo>?) {
        EQLog.v(TAG, "onCellInfoChanged($cellInfo)")
        onCellInfoChangedAsync(cellInfo)
    }

    /**
     * The Future is returned so a caller can wait for the computation. A null list never reaches
     * the manager and yields null.
     */
    fun onCellInfoChangedAsync(cellInfos: List<CellInfo>?): Future<*>? {
        if (cellInfos != null) {
            return computeCellInfos(cellInfos)
        }
        return null
    }

    fun handleCellLocationChanged(cellLocation: CellLocation?) {
        EQLog.v(TAG, "onCellLocationChanged($cellLocation)")
        onCellLocationChangedAsync(cellLocation)
    }

    /**
     * Unlike cell infos, a null cellLocation is still passed on. Signal strength comes before
     * network type here, the reverse of computeCellInfos.
     */
    fun onCellLocationChangedAsync(cellLocation: CellLocation?): Future<*>? {
        val context = radioSimInformationProvider.context
        return radioInformationManager?.computeCellLocation(
            cellLocation,
            TelephonyManagerHelper.getSignalStrength(telephonyManager),
            TelephonyManagerHelper.getNetworkType(context, telephonyManager),
            telephonyManager.networkOperator,
            TelephonyManagerHelper.getServiceState(context, telephonyManager, radioInformationManager)
        )
    }

    fun handleServiceStateChanged(serviceState: ServiceState?) {
        EQLog.v(TAG, "onServiceStateChanged($serviceState)")
        // The hook receives the value the manager held before this event, and the manager is
        // updated only after the hook returns, so an override still sees the old state in the
        // manager.
        val oldServiceState = radioInformationManager?.serviceState
        synchronized(this) {
            onServiceStateChanged(oldServiceState, serviceState)
            radioInformationManager?.serviceState = serviceState
        }
    }

    @CallSuper
    fun onServiceStateChanged(previousServiceState: ServiceState?, currentServiceState: ServiceState?) {}

    @Suppress("DEPRECATION")
    fun handleSignalStrengthsChanged(signalStrength: SignalStrength) {
        EQLog.v(TAG, "onSignalStrengthsChanged($signalStrength)")
        val context = radioSimInformationProvider.context
        // The cell location is read fresh here, and the manager's return value is discarded.
        radioInformationManager?.computeSignalStrength(
            TelephonyManagerHelper.getCellLocation(context, telephonyManager),
            signalStrength,
            TelephonyManagerHelper.getNetworkType(context, telephonyManager),
            telephonyManager.networkOperator,
            TelephonyManagerHelper.getServiceState(context, telephonyManager, radioInformationManager)
        )
    }

    fun handleUserMobileDataStateChanged(enabled: Boolean) {
        EQLog.v(TAG, "onUserMobileDataStateChanged($enabled)")
        synchronized(this) {
            // The hook fires on the first report and on each real change, and a repeated value is
            // ignored. For example, null then true calls it with (null, true), a second true does
            // nothing, and false then calls it with (true, false).
            if (userMobileDataEnabled == null || userMobileDataEnabled != enabled) {
                onUserMobileDataStateChanged(userMobileDataEnabled, enabled)
                userMobileDataEnabled = enabled
            }
        }
    }

    @CallSuper
    fun onUserMobileDataStateChanged(previousUserMobileDataState: Boolean?, currentUserMobileDataState: Boolean) {}

}
