/*
 * Returns the LTE timing advance from the cell's signal strength as reported, with no check for
 * missing values.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * Open, so subclasses can override how the value is obtained.
 */
open class CellInfoLteTimingAdvanceIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int? {
        return source.cellSignalStrength.timingAdvance
    }
}
