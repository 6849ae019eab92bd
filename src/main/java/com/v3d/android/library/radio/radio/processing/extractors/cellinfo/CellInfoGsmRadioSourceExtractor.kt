package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoGsm

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [CellInfoGsm]
 */
class CellInfoGsmRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoGsm, out CharSequence?, out String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoGsm, *, out String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoGsm, *, out String?>? = null,
    cidRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null,
    lacRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null,
    rssiDbmRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null,
    servedSignalRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null,
    timingAdvanceRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null,
    distanceFromCellRadioProcessor: RadioKpiProcessor<CellInfoGsm, out Int?, out Int?>? = null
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
