package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.telephony.CellInfoWcdma
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * It is open so subclasses can override it, and it has no API annotation.
 */
open class CellInfoWcdmaRssiDbmIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    /**
     * Returns the signal strength's asuLevel.
     */
    override fun extract(source: CellInfoWcdma): Int? = source.cellSignalStrength.asuLevel
}
