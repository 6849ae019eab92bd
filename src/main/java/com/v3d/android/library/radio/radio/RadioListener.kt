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

/**
 * Shared handling of telephony events: each handler logs the event, then forwards current
 * telephony state to the radio information manager, which does nothing when that manager is null.
 */
interface RadioListener {

    companion object {
        const val TAG = "RadioListener"
    }

    fun getTelephonyManager(): TelephonyManager

    fun getRadioSimInformationProvider(): RadioSimInformationProvider

    fun getRadioInformationManager(): RadioInformationManager?

    fun getUserMobileDataEnabled(): Boolean?

    fun setUserMobileDataEnabled(userMobileDataEnabled: Boolean?)

    @Suppress("DEPRECATION")
    fun computeCellInfos(cellInfos: List<CellInfo>?): Future<*>? {
        val context = getRadioSimInformationProvider().context
        return getRadioInformationManager()?.computeCellInfos(
            cellInfos,
            TelephonyManagerHelper.getNetworkType(context, getTelephonyManager()),
            TelephonyManagerHelper.getSignalStrength(getTelephonyManager()),
            TelephonyManagerHelper.getServiceState(context, getTelephonyManager(), getRadioInformationManager())
        )
    }

    fun handleCellInfoChanged(cellInfo: List<CellInfo>?) {
        EQLog.v(TAG, "onCellInfoChanged($cellInfo)")
        onCellInfoChangedAsync(cellInfo)
    }

    /**
     * A null cell info list is dropped rather than computed, so null never reaches the manager.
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

    fun onCellLocationChangedAsync(cellLocation: CellLocation?): Future<*>? {
        val context = getRadioSimInformationProvider().context
        return getRadioInformationManager()?.computeCellLocation(
            cellLocation,
            TelephonyManagerHelper.getSignalStrength(getTelephonyManager()),
            TelephonyManagerHelper.getNetworkType(context, getTelephonyManager()),
            getTelephonyManager().networkOperator,
            TelephonyManagerHelper.getServiceState(context, getTelephonyManager(), getRadioInformationManager())
        )
    }

    fun handleServiceStateChanged(serviceState: ServiceState?) {
        EQLog.v(TAG, "onServiceStateChanged($serviceState)")
        // The old state is read before the lock, so two concurrent updates could both see the same
        // previous value.
        val oldServiceState = getRadioInformationManager()?.serviceState
        // Notifying and storing under one lock keeps each listener call paired with the state it
        // replaces.
        synchronized(this) {
            // Listeners run before the new state is stored, so during the call the manager still
            // holds the previous value.
            onServiceStateChanged(oldServiceState, serviceState)
            getRadioInformationManager()?.serviceState = serviceState
        }
    }

    /**
     * Overrides must call super; the base body is empty, so the hook only marks the change.
     */
    @CallSuper
    fun onServiceStateChanged(previousServiceState: ServiceState?, currentServiceState: ServiceState?) {}

    @Suppress("DEPRECATION")
    fun handleSignalStrengthsChanged(signalStrength: SignalStrength) {
        EQLog.v(TAG, "onSignalStrengthsChanged($signalStrength)")
        val context = getRadioSimInformationProvider().context
        getRadioInformationManager()?.computeSignalStrength(
            TelephonyManagerHelper.getCellLocation(context, getTelephonyManager()),
            signalStrength,
            TelephonyManagerHelper.getNetworkType(context, getTelephonyManager()),
            getTelephonyManager().networkOperator,
            TelephonyManagerHelper.getServiceState(context, getTelephonyManager(), getRadioInformationManager())
        )
    }

    fun handleUserMobileDataStateChanged(enabled: Boolean) {
        EQLog.v(TAG, "onUserMobileDataStateChanged($enabled)")
        synchronized(this) {
            // A null stored value counts as changed, so the first report always notifies, even
            // before any value is known.
            if (getUserMobileDataEnabled() == null || getUserMobileDataEnabled() != enabled) {
                // The previous value is passed before it is overwritten, so listeners see the old
                // and new states together.
                onUserMobileDataStateChanged(getUserMobileDataEnabled(), enabled)
                setUserMobileDataEnabled(enabled)
            }
        }
    }

    @CallSuper
    fun onUserMobileDataStateChanged(previousUserMobileDataState: Boolean?, currentUserMobileDataState: Boolean) {}

}
