/*
 * Maps a TelephonyManager data state code and the user's mobile data setting to a DataStatus
 * value.
 */
package com.v3d.android.library.radio.radio.helper

import android.telephony.TelephonyManager
import com.v3d.android.library.radio.radio.model.DataStatus

internal object DataStatusHelper {

    fun getDataStatus(dataState: Int, dataEnabled: Boolean): DataStatus {
        return when (dataState) {
            TelephonyManager.DATA_DISCONNECTED -> {
                // Only the disconnected state is split by the setting: with data switched off it
                // reads as user-disabled, and any unlisted code becomes UNKNOWN.
                if (!dataEnabled) DataStatus.DISABLED_BY_USER
                else DataStatus.DISCONNECTED
            }
            TelephonyManager.DATA_CONNECTED -> DataStatus.CONNECTED
            TelephonyManager.DATA_CONNECTING -> DataStatus.CONNECTING
            TelephonyManager.DATA_SUSPENDED -> DataStatus.SUSPENDED
            else -> DataStatus.UNKNOWN
        }
    }
}
