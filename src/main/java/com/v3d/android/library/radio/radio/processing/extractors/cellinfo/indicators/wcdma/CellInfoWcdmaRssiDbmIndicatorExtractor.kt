package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.telephony.CellInfoWcdma
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * It is open so subclasses can override it, and it has no API annotation.
 */
open class CellInfoWcdmaRssiDbmIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    /**
     * Returns the signal strength's asuLevel, the RSSI in ASU (0-31, 99 unknown) below API 29;
     * from API 29 it is the RSCP in ASU whenever an RSCP is reported.
     */
    override fun extract(source: CellInfoWcdma): Int? = source.cellSignalStrength.asuLevel
}
