/*
 * Keeps the device's current radio picture: a list of cell information built from CellInfo, and a
 * single serving-cell entry built from CellLocation and SignalStrength. The synchronized compute
 * methods only queue work on the executor and return Futures. The companion's update functions
 * then run there, compare the new result with the stored one and, only when it differs, replace it
 * and notify Callback with the previous and new values. Signal-strength and cell-location updates
 * each reuse the other's last stored input, so either event alone can rebuild the serving-cell
 * entry. getAllCellInformations merges both sources and keeps only entries from the last minute.
 */
package com.v3d.android.library.radio.radio

import android.content.Context
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.radio.radio.helper.CellInfoHelper
import com.v3d.android.library.radio.radio.helper.CellLocationHelper
import com.v3d.android.library.radio.radio.helper.NetworkTypeHelper
import com.v3d.android.library.radio.radio.helper.TelephonyManagerHelper
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * This class centralizes and manages [CellInformation] information.
 * All operations into this class are launched into a Thread.
 *
 */
@OpenForTesting
open class RadioInformationManager(
    private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val radioProcessorRepository: RadioProcessorRepository,
    private val carrierAggregation4GBroadcastReceiver: CarrierAggregation4GBroadcastReceiver,
    private val executorService: ExecutorService,
    private val callback: Callback
) {
    /**
     * Null until the first cell-info update; replaced as a whole on change, and emptied rather
     * than nulled by stop.
     */
    internal var _cellInfoInformations: MutableList<CellInformation>? = null
    /**
     * Serving-cell entry from the last cell-location or signal-strength update that produced a
     * different value.
     */
    internal var cellLocationInformation: CellInformation? = null
    /**
     * Stored when a signal-strength update changes the serving cell, or while no serving cell is
     * known; updateCellLocation uses it in place of its own signal-strength argument.
     */
    private var lastSignalStrength: SignalStrength? = null
    /**
     * Counterpart of lastSignalStrength: set by updateCellLocation and preferred by
     * updateSignalStrength over its own location argument.
     */
    private var lastCellLocation: CellLocation? = null

    internal var serviceState: ServiceState? = null

    /**
     * The lock covers only queuing the task; the conversion itself runs later on the executor.
     */
    @Synchronized
    fun computeCellInfos(
        cellInfos: List<CellInfo>?,
        networkType: Int,
        signalStrength: SignalStrength?,
        serviceState: ServiceState?
    ): Future<*> = executorService.submit {
        // Inside the lambda, this is the enclosing manager, which is passed on because the update
        // functions live in the companion object.
        updateCellInfos(cellInfos, signalStrength, serviceState, networkType, this)
    }

    @Synchronized
    fun computeCellLocation(
        cellLocation: CellLocation?,
        signalStrength: SignalStrength?,
        networkType: Int,
        networkOperator: String?,
        serviceState: ServiceState?
    ): Future<*> = executorService.submit {
        updateCellLocation(
            networkType,
            this,
            signalStrength,
            cellLocation,
            serviceState,
            networkOperator
        )
    }

    /**
     * Queues the serving-cell update for the given signal strength, then queries TelephonyManager
     * for the full cell list and queues that too. Both Futures are returned in that order so
     * callers can wait on each.
     */
    @Synchronized
    fun computeSignalStrength(
        cellLocation: CellLocation?,
        signalStrength: SignalStrength?,
        networkType: Int,
        networkOperator: String?,
        serviceState: ServiceState?
    ): List<Future<*>> {
        val futureSignalStrength = executorService.submit {
            updateSignalStrength(
                networkType,
                this,
                cellLocation,
                signalStrength,
                serviceState,
                networkOperator
            )
        }

        // Get all cell infos, signal strength and service state
        val cellInfos = TelephonyManagerHelper.getAllCellInfo(context, telephonyManager)
        val allCellInfo = cellInfos
        val currentSignalStrength = TelephonyManagerHelper.getSignalStrength(telephonyManager)
        // This local shadows both the serviceState parameter and the field. The parameter goes
        // only to the signal-strength task, while the freshly queried state goes to the cell-info
        // task.
        val serviceState = TelephonyManagerHelper.getServiceState(context, telephonyManager, this)

        // This nested call to a synchronized method on the same instance does not block, because
        // JVM monitors are reentrant.
        val futureCellInfos = computeCellInfos(
            allCellInfo,
            networkType,
            currentSignalStrength,
            serviceState
        )

        return listOf(futureSignalStrength, futureCellInfos)
    }

    /**
     * Return list of all Cell Information and cell location information
     * received during the last [DELAY] milliseconds
     */
    fun getAllCellInformations(): List<CellInformation> {
        // One timestamp bounds the window: with DELAY at 60000 ms and now at 100000, an entry
        // stamped 40000 is dropped and one stamped 40001 is kept.
        val now = System.currentTimeMillis()
        _cellInfoInformations?.let {
            // Works on a copy, so adding the serving-cell entry leaves the stored list untouched.
            return it.toMutableList().apply {
                if (cellLocationInformation != null) {
                    add(cellLocationInformation!!)
                }
            }
                .filter { it.timestamp > (now - DELAY) }
                .toList()
        } ?: return mutableListOf<CellInformation>().apply {
            // With no cell-info list yet, the result holds at most the serving-cell entry, and is
            // empty when that entry is missing or older than DELAY.
            if (cellLocationInformation != null) {
                add(cellLocationInformation!!)
            }
        }.filter { it.timestamp > (now - DELAY) }.toList()
    }

    /**
     * Snapshot of the stored list, handed to the callback as the previous contents; empty when
     * nothing has been stored.
     */
    private fun copyCellInfos(): List<CellInformation> {
        _cellInfoInformations?.let {
            return it.toList()
        } ?: return emptyList()
    }

    /**
     * Empties the list on the executor rather than at once. cellLocationInformation and the last
     * stored signal strength and location stay as they are.
     */
    @Synchronized
    fun stop() {
        executorService.submit { clearCellInfos(this) }
    }

    /**
     * Call back
     */
    interface Callback {
        /**
         * previousCellInformation is null for the first serving-cell entry.
         */
        fun onCellInformationChanged(
            previousCellInformation: CellInformation?,
            currentCellInformation: CellInformation
        )

        /**
         * previousCellInformations is empty when nothing was stored before, or after stop has
         * cleared the list.
         */
        fun onCellInformationsChanged(
            previousCellInformations: List<CellInformation>,
            currentCellInformations: List<CellInformation>
        )
    }

    companion object {
        const val TAG = "RadioInformationManager"
        /**
         * 1000 * 60 * 1 = 60000 ms, the one-minute window used by getAllCellInformations.
         */
        const val DELAY = (1000 * 60 * 1).toLong()

        private fun clearCellInfos(radioInformationManager: RadioInformationManager) {
            radioInformationManager._cellInfoInformations?.clear()
        }

        private fun updateCellLocation(
            networkType: Int,
            radioInformationManager: RadioInformationManager,
            signalStrength: SignalStrength?,
            location: CellLocation?,
            serviceState: ServiceState?,
            networkOperator: String?
        ) {
            // The generation comes from the raw network type alone; unlike updateCellInfos, the
            // carrier-aggregation receiver is not consulted.
            val networkGeneration = NetworkTypeHelper.instance.getNetworkType(networkType).generation
            // Prefer the last known signal strength when there is one
            val cellLocationInformation =
                CellLocationHelper.convertCellLocation(
                    location,
                    radioInformationManager.lastSignalStrength ?: signalStrength,
                    serviceState,
                    networkGeneration,
                    networkOperator,
                    radioInformationManager.radioProcessorRepository
                )
            // A null conversion result changes nothing, not even lastCellLocation.
            cellLocationInformation?.let {
                if (radioInformationManager.cellLocationInformation == null ||
                    radioInformationManager.cellLocationInformation!! != it
                ) {
                    val previous = radioInformationManager.cellLocationInformation
                    radioInformationManager.cellLocationInformation = it
                    // lastCellLocation is recorded only with a change, so later signal-strength
                    // updates reuse the location that produced the current entry.
                    radioInformationManager.lastCellLocation = location
                    radioInformationManager.callback.onCellInformationChanged(previous, it)
                } else {
                    if (radioInformationManager.cellLocationInformation == null) {
                        radioInformationManager.lastCellLocation = location
                    }
                }
            }
        }

        private fun updateSignalStrength(
            network: Int,
            radioInformationManager: RadioInformationManager,
            location: CellLocation?,
            signalStrength: SignalStrength?,
            serviceState: ServiceState?,
            networkOperator: String?
        ) {
            val networkGeneration = NetworkTypeHelper.instance.getNetworkType(network).generation
            // Prefer the last known cell location when there is one
            val cellLocationInformation =
                CellLocationHelper.convertCellLocation(
                    radioInformationManager.lastCellLocation ?: location,
                    signalStrength,
                    serviceState,
                    networkGeneration,
                    networkOperator,
                    radioInformationManager.radioProcessorRepository
                )
            // With no stored entry, any non-null result is stored and reported. When the result is
            // null and nothing is stored yet, only lastSignalStrength is saved, so a later
            // location update can use it.
            if (cellLocationInformation != null &&
                (radioInformationManager.cellLocationInformation == null ||
                    radioInformationManager.cellLocationInformation!! != cellLocationInformation)
            ) {
                val previous = radioInformationManager.cellLocationInformation
                radioInformationManager.cellLocationInformation = cellLocationInformation
                radioInformationManager.lastSignalStrength = signalStrength
                radioInformationManager.callback.onCellInformationChanged(previous, cellLocationInformation)
            } else if (radioInformationManager.cellLocationInformation == null) {
                radioInformationManager.lastSignalStrength = signalStrength
            }
        }

        private fun updateCellInfos(
            allCellInfoList: List<CellInfo>?,
            signalStrength: SignalStrength?,
            serviceState: ServiceState?,
            networkType: Int,
            radioInformationManager: RadioInformationManager
        ) {
            // A null list is converted as an empty one, and the result is still compared with the
            // stored list.
            val list = allCellInfoList ?: emptyList()
            // Unlike the serving-cell path, the network type here is resolved with the
            // carrier-aggregation receiver.
            val allCellInformations =
                CellInfoHelper.convertCellInformations(
                    list,
                    signalStrength,
                    serviceState,
                    NetworkTypeHelper.instance.getNetworkType(
                        networkType,
                        radioInformationManager.carrierAggregation4GBroadcastReceiver
                    ),
                    radioInformationManager.radioProcessorRepository
                )

            // Compares by list equality, so a new scan with the same contents triggers no
            // callback. On the first call the stored list is null, so any result counts as a
            // change and the callback receives an empty previous list.
            if (allCellInformations != radioInformationManager._cellInfoInformations) {
                val previous = radioInformationManager.copyCellInfos()
                // Stored as a mutable copy, so clearCellInfos can empty it without touching the
                // list handed to the callback.
                radioInformationManager._cellInfoInformations =
                    allCellInformations.toMutableList()
                radioInformationManager.callback.onCellInformationsChanged(
                    previous,
                    allCellInformations
                )
            }
        }
    }
}
