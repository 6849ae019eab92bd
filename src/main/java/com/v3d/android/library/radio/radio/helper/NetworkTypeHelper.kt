package com.v3d.android.library.radio.radio.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.radio.CarrierAggregation4GBroadcastReceiver
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.model.NetworkType

/**
 * Helper to handle API calls of [NetworkType] related classes
 */
class NetworkTypeHelper(
    private val reflectionHelper: ReflectionHelper<ServiceState> = ReflectionHelper()
) {
    /**
     * Return the network type based on the nr state
     */
    fun getNetworkType(
        context: Context,
        telephonyManager: TelephonyManager?,
        nrState: NrState?
    ): NetworkType? {
        // Connected or not-restricted NR counts as 5G before the telephony type is even read.
        return if (nrState in NR_STATE_5G) {
            NetworkType.NETWORK_TYPE_NR
        } else if (telephonyManager != null) {
            // The data network type needs the phone state permission; without it the general
            // network type is used instead, or unknown where that is refused too.
            @Suppress("DEPRECATION")
            val networkType = if (
                ContextCompat.checkSelfPermission(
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
            getNetworkType(networkType)
        } else {
            null
        }
    }

    /**
     * Returns only the 5G state
     */
    fun getNrState(serviceState: ServiceState?, cellInformations: List<CellInformation>): NrState? {
        if (serviceState == null) return null

        // The registration info list is read by reflection; a missing method or null value becomes
        // an empty list.
        @Suppress("UNCHECKED_CAST")
        val networkRegistrationInfoList: List<Any> = reflectionHelper.getValue(
            serviceState,
            SERVICE_STATE_GET_NETWORK_REGISTRATION_INFO_LIST_METHOD_NAME
        ) as List<Any>? ?: listOf()

        // Get registered NrStates to get the best one
        val registeredNrStates = mutableListOf<NrState>()
        // Each entry is matched by its text form against the nrState labels; entries matching none
        // are ignored.
        networkRegistrationInfoList.forEach {
            val itString = it.toString()
            NrState.values().firstOrNull { nrState ->
                itString.contains(nrState.textValue)
            }?.let { nrState ->
                registeredNrStates += nrState
            }
        }
        // Return the best NrState registered
        registeredNrStates.maxByOrNull { it.value }?.let {
            // When several entries match, the one with the highest value wins, e.g. CONNECTED (3)
            // over RESTRICTED (1).
            return it
        }

        // Here it means that no 5G state has been registered
        // -> we will analyse the mode strings in the ServiceState text
        val textToAnalyse = serviceState.toString()
        // Is nr available ?
        val nrAvailable = Regex("isNrAvailable? =? true").containsMatchIn(textToAnalyse)
        // Is NR Dc restricted ?
        val nrDcRestricted = Regex("isDcNrRestricted? =? true").containsMatchIn(textToAnalyse)

        // Get NR states by reflection
        val nrStateReflection = reflectionHelper.getValue(
            serviceState, SERVICE_STATE_GET_NR_STATE_METHOD_NAME
        ) as Int?
        val nrState = NrState.getNrState(nrStateReflection)

        // Read up front but used only when the nrState reflection gives no known value.
        val nrStatusReflection = reflectionHelper.getValue(
            serviceState, SERVICE_STATE_GET_NR_STATUS_METHOD_NAME
        ) as Int?
        // If the reflection has found a nrState -> done
        return if (nrState != null) {
            nrState
        }// Else try with the reflection of nrStatus
        else {
            // Fallback order: the reflected nrStatus, then the availability flags parsed from the
            // text, then a raw label search in the text.
            NrState.getNrState(nrStatusReflection) ?: when {
                // NR available with at least one 5G cell is treated as connected, ahead of the
                // restriction check.
                nrAvailable && cellInformations.any {it.generation == Generation.GENERATION_5G } -> {
                    NrState.CONNECTED
                }
                nrAvailable && nrDcRestricted -> {
                    NrState.RESTRICTED
                }
                nrAvailable && !nrDcRestricted -> {
                    NrState.NOT_RESTRICTED
                }
                // Try to get the nrState from the ServiceState text
                else -> {
                    // A label search over the whole text can still return null when none of the
                    // labels appear.
                    NrState.values().firstOrNull { nrState ->
                        textToAnalyse.contains(nrState.textValue)
                    }
                }
            }
        }

    }

    /**
     * Return the network type based on the networkType
     */
    fun getNetworkType(networkType: Int, carrierAggregation4GBroadcastReceiver: CarrierAggregation4GBroadcastReceiver? = null): NetworkType {
        // Integers matching no known type map to unknown rather than null.
        val networkTypeFromInt: NetworkType = NetworkType.values().firstOrNull {
            it.networkType == networkType
        } ?: NetworkType.NETWORK_TYPE_UNKNOWN
        val isCarrierAggregated = carrierAggregation4GBroadcastReceiver?.carrierAggregated

        // LTE is upgraded to carrier-aggregated only when the receiver exists and reports true; a
        // null flag leaves plain LTE.
        return if (networkTypeFromInt == NetworkType.NETWORK_TYPE_LTE && isCarrierAggregated != null && isCarrierAggregated == true) NetworkType.NETWORK_TYPE_LTE_CA
        else networkTypeFromInt
    }

    /**
     * The different nrStates
     */
    enum class NrState(val value: Int) {
        /**
         * NONE's value of -1 keeps it below every real state when picking the maximum.
         */
        NONE(-1),
        RESTRICTED(1),
        NOT_RESTRICTED(2),
        CONNECTED(3);

        /**
         * These labels must match the text the platform prints for nrState, since detection relies
         * on substring search.
         */
        internal val textValue : String
            get() = when (this) {
                NONE -> "nrState=NONE"
                RESTRICTED -> "nrState=RESTRICTED"
                NOT_RESTRICTED -> "nrState=NOT_RESTRICTED"
                CONNECTED -> "nrState=CONNECTED"
            }

        companion object {
            fun getNrState(value: Int?): NrState? {
                // A null input always gives null, never a match.
                return values().firstOrNull { value != null && it.value == value }
            }
        }
    }

    companion object {
        const val SERVICE_STATE_GET_NETWORK_REGISTRATION_INFO_LIST_METHOD_NAME =
            "getNetworkRegistrationInfoList"
        const val SERVICE_STATE_GET_NR_STATE_METHOD_NAME =
            "getNrState"
        const val SERVICE_STATE_GET_NR_STATUS_METHOD_NAME =
            "getNrStatus"

        // NR NSA is considered 5G if:
        // nrState is CONNECTED or NOT_RESTRICTED
        val NR_STATE_5G = listOf(
            NrState.CONNECTED,
            NrState.NOT_RESTRICTED
        )

        /**
         * Shared instance using the default reflection helper.
         */
        val instance: NetworkTypeHelper = NetworkTypeHelper()


    }
}
