package com.v3d.android.library.radio.radio.processing.sources

import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.processing.abstracts.Source

/**
 * Cell location source implementation
 */
class CellLocationSource
/**
 * Constructor
 *
 * @param cellLocation      cellLocation
 * @param signalStrength    signalStrength
 * @param serviceState      serviceState
 * @param networkOperator   networkOperator of cell
 * @param networkGeneration networkGeneration
 */
(
        /**
         * Get cellLocation raw value
         */
        val cellLocation: CellLocation,
        /**
         * Get signalStrength raw value
         */
        val signalStrength: SignalStrength?,
        /**
         * Get serviceState raw value
         *
         * @return ServiceState
         */
        val serviceState: ServiceState?,
        /**
         * Get networkOperator raw value
         */
        val networkOperator: String?,
        /**
         * Get networkGeneration
         */
        val networkGeneration: Generation) : Source {

    /**
     * @return CELL_LOCATION_SIGNAL_STRENGTH when a signal strength is known, else CELL_LOCATION
     */
    override val source: CellInformation.Source
        get() = if (signalStrength != null) CellInformation.Source.CELL_LOCATION_SIGNAL_STRENGTH else CellInformation.Source.CELL_LOCATION

    /**
     * @return toString with more explicite message
     */
    override fun toString(): String {
        // Service state is left out of this text. A null operator or signal strength prints as
        // "null", and the operator is wrapped in single quotes.
        return "CellLocationSource{" +
                "mCellLocation=" + cellLocation +
                ", mSignalStrength=" + signalStrength +
                ", mNetworkOperator='" + networkOperator + '\''.toString() +
                ", mNetworkGeneration=" + networkGeneration +
                '}'.toString()
    }
}
