package com.v3d.android.library.radio.radio.processing.sources

import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.NetworkType
import com.v3d.android.library.radio.radio.processing.abstracts.Source

/**
 * Cell information source implementation from CellInfo listener
 */
class CellInfoSource(
        /**
         * Get cellInfo raw value
         */
        val cellInfo: CellInfo,
        /**
         * Get signalStrength raw value
         */
        val signalStrength: SignalStrength?,
        /**
         * Get serviceState raw value
         */
        val serviceState: ServiceState?,
        /**
         * Networktype from the source
         */
        val networkType: NetworkType) : Source {

    /**
     * @return CELL_INFO
     */
    override val source: CellInformation.Source
        get() = CellInformation.Source.CELL_INFO

    /**
     * @return toString with more explicite message
     */
    override fun toString(): String {
        // Only the cell info is printed; signal strength, service state and network type stay out
        // of the text. The trailing '}' is turned into a String before being appended.
        return "CellInfoSource{" +
                "mCellInfo=" + cellInfo +
                '}'.toString()
    }
}
