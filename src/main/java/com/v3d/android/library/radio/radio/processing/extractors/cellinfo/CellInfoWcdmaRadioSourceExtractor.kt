/*
 * Configures a RadioSourceExtractor for WCDMA cells from up to ten optional KPI processors, each
 * defaulting to null. CellInfoSourceProcessor runs its processors on a CellInfoWcdma, then reads
 * the operator name, MCC, MNC, cell id, LAC, RSSI, PSC, RNC and served signal and quality from it.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoWcdma

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * The first five processors are passed to the base constructor by position, so its parameter order
 * must match them. The rest are passed by name, and any base parameter not passed keeps its
 * default.
 */
class CellInfoWcdmaRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out CharSequence?, out String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoWcdma, *, out String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoWcdma, *, out String?>? = null,
    ciRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    lacRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    rssiDbmRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    pscRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    rncRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    servedSignalRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
    servedQualityRadioProcessor: RadioKpiProcessor<CellInfoWcdma, out Int?, out Int?>? = null,
) : RadioSourceExtractor<CellInfoWcdma>(
    operatorAlphaLongRadioProcessor,
    mccRadioProcessor,
    mncRadioProcessor,
    ciRadioProcessor,
    lacRadioProcessor,
    rssiDbmRadioProcessor = rssiDbmRadioProcessor,
    pscRadioProcessor = pscRadioProcessor,
    rncRadioProcessor = rncRadioProcessor,
    servedSignalRadioProcessor = servedSignalRadioProcessor,
    servedQualityRadioProcessor = servedQualityRadioProcessor,
)
