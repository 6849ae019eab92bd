/*
 * Derives a registration status for the device by checking airplane mode first, then the
 * ServiceState code. For an in-service device it compares the serving cell's MCC and MNC with the
 * SIM's to tell home from national or international roaming. Cases the checks do not cover,
 * including a null ServiceState, fall through to UNKNOWN.
 */
package com.v3d.android.library.radio.radio.helper

import android.content.ContentResolver
import android.provider.Settings
import android.telephony.ServiceState
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.NetworkStatus
import com.v3d.android.library.radio.sim.SimInformation
import com.v3d.android.library.radio.sim.SimInformationExtended
import com.v3d.android.library.radio.sim.SimStatus

internal object NetworkStatusHelper {

    fun getNetworkStatus(
        cellInformation: CellInformation?,
        simInformation: SimInformationExtended?,
        serviceState: ServiceState?,
        contentResolver: ContentResolver
    ): NetworkStatus {
        if (contentResolver.isAirplaneModeOn()) {
            return NetworkStatus.AIRPLANE
        } else {
            when (serviceState?.state) {
                ServiceState.STATE_IN_SERVICE -> {
                    // In service but without a cell, without SIM data or with a SIM that is not
                    // READY gives no decision here and falls through to UNKNOWN.
                    if (
                        cellInformation != null
                        &&
                        simInformation != null
                        &&
                        simInformation.simStatus == SimStatus.READY
                    ) {
                        return resolveNetworkStatus(cellInformation, simInformation)
                    }
                }
                ServiceState.STATE_OUT_OF_SERVICE -> {
                    return NetworkStatus.SEARCHING
                }
                ServiceState.STATE_EMERGENCY_ONLY -> {
                    return NetworkStatus.EMERGENCY_ONLY
                }
                ServiceState.STATE_POWER_OFF -> {
                    return NetworkStatus.NO_SERVICE
                }
            }
        }
        return NetworkStatus.UNKNOWN
    }

    fun resolveNetworkStatus(
        cellInformation: CellInformation,
        simInformation: SimInformation
    ): NetworkStatus {
        val cellMcc = cellInformation.mcc
        val cellMnc = cellInformation.mnc
        // Example: cell 100/1 against SIM 100/1 is HOME_NETWORK, against 100/2 ROAMING_NATIONAL,
        // against 200/1 ROAMING_INTERNATIONAL; a cell missing either code is UNKNOWN.
        return if (cellMcc != null && cellMnc != null) {
            val simInformationMcc = simInformation.mcc
            val simInformationMnc = simInformation.mnc
            if (cellMcc == simInformationMcc) {
                if (cellMnc == simInformationMnc) {
                    NetworkStatus.HOME_NETWORK
                } else {
                    NetworkStatus.ROAMING_NATIONAL
                }
            } else {
                NetworkStatus.ROAMING_INTERNATIONAL
            }
        } else {
            NetworkStatus.UNKNOWN
        }
    }

    /**
     * Reads the global airplane mode setting with a default of 0 when it is unset, so any non-zero
     * value counts as on.
     */
    fun ContentResolver.isAirplaneModeOn(): Boolean {
        return Settings.Global.getInt(this, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }
}
