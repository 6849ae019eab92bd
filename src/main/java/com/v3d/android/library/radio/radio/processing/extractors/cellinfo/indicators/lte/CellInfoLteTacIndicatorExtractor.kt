/*
 * Returns the tracking area code from the LTE cell identity; the plain Int is boxed into the
 * nullable result and is never null here.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoLteTacIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {

    override fun extract(source: CellInfoLte): Int? {
        return source.cellIdentity.tac
    }
}
