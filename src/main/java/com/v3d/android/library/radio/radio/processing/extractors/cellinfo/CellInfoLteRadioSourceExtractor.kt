package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoLte

import com.v3d.android.library.radio.radio.model.Band
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [CellInfoLte]
 */
class CellInfoLteRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoLte, out CharSequence?, out String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoLte, *, out String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoLte, *, out String?>? = null,
    cidRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    tacRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    rssiDbmRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    servedSignalRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    servedQualityRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    cqiRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    snrRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    pciRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    eNodeBRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    cid4GRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    timingAdvanceRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    earfcnRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    bandwidthRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    distanceFromCellRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Int?>? = null,
    bandRadioProcessor: RadioKpiProcessor<CellInfoLte, out Int?, out Band?>? = null,

) : RadioSourceExtractor<CellInfoLte>(
    operatorAlphaLongRadioProcessor,
    mccRadioProcessor,
    mncRadioProcessor,
    cidRadioProcessor,
    null,
    tacRadioProcessor,
    rssiDbmRadioProcessor,
    null,
    null,
    servedSignalRadioProcessor,
    servedQualityRadioProcessor,
    cqiRadioProcessor,
    snrRadioProcessor,
    pciRadioProcessor,
    eNodeBRadioProcessor,
    cid4GRadioProcessor,
    timingAdvanceRadioProcessor,
    earfcnRadioProcessor,
    bandwidthRadioProcessor,
    distanceFromCellRadioProcessor,
    bandRadioProcessor,
    null,
    null,
    null,
    null
)
