/*
 * Reads raw telephony values from TelephonyManager behind runtime permission and API level checks,
 * turning missing access into null or NETWORK_TYPE_UNKNOWN instead of calling the refused getter.
 * Cell info and legacy cell location need fine location, while the network type and service state
 * depend on phone state access. Signal strength depends on the API level alone. When the service
 * state cannot be queried from the platform, it can fall back to the value exposed by
 * RadioInformationManager.
 */
package com.v3d.android.library.radio.radio.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.v3d.android.library.radio.radio.RadioInformationManager

/**
 * Helper to handle API calls of [TelephonyManager] related classes
 */
internal object TelephonyManagerHelper {

    fun getAllCellInfo(context: Context, telephonyManager: TelephonyManager): List<CellInfo>? {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The platform may itself return null here; without fine location the call is skipped
            // and null is returned.
            telephonyManager.allCellInfo
        } else {
            null
        }
    }

    fun getCellLocation(context: Context, telephonyManager: TelephonyManager): CellLocation? {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception from the legacy getter, not only a security error, is turned into
            // null.
            try {
                telephonyManager.cellLocation
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * The data network type needs the phone state permission; without it the general network type
     * is used instead, or unknown where that is refused too.
     */
    fun getNetworkType(context: Context, telephonyManager: TelephonyManager): Int {
        @Suppress("DEPRECATION")
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            telephonyManager.dataNetworkType
        } else {
            try {
                telephonyManager.networkType
            } catch (e: SecurityException) {
                TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        }
    }

    fun getServiceState(
        context: Context,
        telephonyManager: TelephonyManager?,
        radioInformationManager: RadioInformationManager? = null
    ): ServiceState? {
        // The direct read needs API 26 and phone state permission. When any condition fails,
        // including a null manager, the state exposed by the optional RadioInformationManager is
        // used, or null without one.
        return if (
            telephonyManager != null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            telephonyManager.serviceState
        } else {
            if (radioInformationManager != null) {
                radioInformationManager.serviceState
            } else {
                null
            }
        }
    }

    fun getSignalStrength(telephonyManager: TelephonyManager): SignalStrength? {
        // Below API 28 no getter is called and null is returned; no permission is checked on
        // either path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            telephonyManager.signalStrength
        } else {
            null
        }
    }

}
