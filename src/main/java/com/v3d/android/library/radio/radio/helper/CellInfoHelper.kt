/*
 * Converts platform CellInfo records into the library's CellInformation model by delegating to the
 * cell info processor held in a RadioProcessorRepository. One record is wrapped with the shared
 * signal strength, service state and network type into a CellInfoSource, passed to the processor
 * and logged, while the list converter repeats this per record and drops the ones that cannot be
 * mapped.
 */
package com.v3d.android.library.radio.radio.helper

import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SignalStrength
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.NetworkType
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository
import com.v3d.android.library.radio.radio.processing.sources.CellInfoSource

/**
 * Helper to handle API calls of [android.telephony.CellInfo] related classes
 */
internal object CellInfoHelper {

    fun toCellInformation(
        cellInfo: CellInfo,
        signalStrength: SignalStrength?,
        serviceState: ServiceState?,
        networkType: NetworkType,
        radioProcessorRepository: RadioProcessorRepository
    ): CellInformation? {
        // Get cell information
        val cellInfoSource = CellInfoSource(cellInfo, signalStrength, serviceState, networkType)
        // May be null when the processor cannot build a model from this source; the caller
        // receives that null unchanged.
        val cellInformation =
            radioProcessorRepository.cellInfoSourceProcessor.getCellInformation(cellInfoSource)
        EQLog.v(TAG, "From $cellInfo, $signalStrength, $serviceState, $networkType to $cellInformation")
        return cellInformation
    }

    fun convertCellInformations(
        cellInfos: List<CellInfo>,
        signalStrength: SignalStrength?,
        serviceState: ServiceState?,
        networkType: NetworkType,
        radioProcessorRepository: RadioProcessorRepository
    ): List<CellInformation> {
        // Every cell is paired with the same signal strength, service state and network type;
        // order is kept and an empty input gives an empty list.
        return cellInfos.mapNotNull { cellInfo ->
            toCellInformation(
                cellInfo,
                signalStrength,
                serviceState,
                networkType,
                radioProcessorRepository
            )
        }
    }

    const val TAG = "CellInfoHelper"

}
