/*
 * Returns the location area code of a GsmCellLocation as is; although the signature allows null,
 * the value comes from the primitive lac getter and is never null here.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.telephony.gsm.GsmCellLocation

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the [GsmCellLocation.getLac] information.
 */
class CellLocationLacIndicatorExtractor :
    IndicatorExtractor<GsmCellLocation, Int> {
    override fun extract(source: GsmCellLocation): Int? {
        return source.lac
    }
}
