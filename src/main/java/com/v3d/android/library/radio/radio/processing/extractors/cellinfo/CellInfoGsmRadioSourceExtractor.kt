package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoGsm

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [CellInfoGsm]
 */
class CellInfoGsmRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoGsm, CharSequence, String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoGsm, *, String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoGsm, *, String?>? = null,
    cidRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null,
    lacRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null,
    rssiDbmRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null,
    servedSignalRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null,
    timingAdvanceRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null,
    distanceFromCellRadioProcessor: RadioKpiProcessor<CellInfoGsm, Int?, Int?>? = null
) : RadioSourceExtractor<CellInfoGsm>(
    operatorAlphaLongRadioProcessor,
    mccRadioProcessor,
    mncRadioProcessor,
    cidRadioProcessor,
    lacRadioProcessor,
    null,
    rssiDbmRadioProcessor,
    null,
    null,
    servedSignalRadioProcessor,
    null,
    null,
    null,
    null,
    null,
    null,
    timingAdvanceRadioProcessor,
    null,
    null,
    distanceFromCellRadioProcessor,
    null,
    null,
    null,
    null,
    null)
