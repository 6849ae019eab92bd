package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.gsm.GsmCellLocation
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This class is responsible of extraction of Psc indicator
 *
 */
class CellLocationPscIndicatorExtractor :
    IndicatorExtractor<GsmCellLocation, Int> {

    /**
     * Never returns null here. The platform reports an unknown PSC as -1.
     */
    override fun extract(source: GsmCellLocation): Int? {
        return source.psc
    }
}
