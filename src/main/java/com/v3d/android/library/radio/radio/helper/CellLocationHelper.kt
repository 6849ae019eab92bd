/*
 * Turns a legacy CellLocation plus signal strength into a validated CellInformation through the
 * repository's cell location processor, returning null whenever an input or a step is missing.
 */
package com.v3d.android.library.radio.radio.helper

import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository
import com.v3d.android.library.radio.radio.processing.sources.CellLocationSource

/**
 * Helper to handle API calls of [android.telephony.CellLocation] related classes
 */
internal object CellLocationHelper {

    fun convertCellLocation(
        cellLocation: CellLocation?,
        signalStrength: SignalStrength?,
        serviceState: ServiceState?,
        generation: Generation,
        networkOperator: String?,
        radioProcessorRepository: RadioProcessorRepository
    ): CellInformation? {
        cellLocation?.let {
            // A known location still yields null when signal strength is absent.
            if (signalStrength == null) return null
            val cellLocationSource = CellLocationSource(
                cellLocation,
                signalStrength,
                serviceState,
                networkOperator,
                generation
            )
            // The processor is optional in the repository; a missing processor, a null result or a
            // result whose isValid is false all end as null.
            return radioProcessorRepository.cellLocationSourceProcessor
                ?.getCellInformation(cellLocationSource)
                ?.takeIf { it.isValid }
        } ?: return null
    }

}
