/*
 * Returns asuLevel from the GSM signal strength, an ASU level where 0 to 31 are readings and 99
 * means unknown.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.telephony.CellInfoGsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * Open so that the served-signal extractor can reuse this extract as is.
 */
open class CellInfoGsmRssiDbmIndicatorExtractor : IndicatorExtractor<CellInfoGsm, Int> {
    override fun extract(source: CellInfoGsm): Int? = source.cellSignalStrength.asuLevel
}
