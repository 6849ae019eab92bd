/*
 * Returns the cell id of a GsmCellLocation unchanged; the nullable Int? result comes straight from
 * the non-null cid getter, so this extractor itself never yields null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.telephony.gsm.GsmCellLocation

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the [GsmCellLocation.getCid] information.
 */
class CellLocationCidIndicatorExtractor :
    IndicatorExtractor<GsmCellLocation, Int> {
    override fun extract(source: GsmCellLocation): Int? {
        return source.cid
    }
}
