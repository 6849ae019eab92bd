/*
 * Maps an integer channel number to a Band through Band.getBandFromEarfcn; the source argument
 * plays no part in the result.
 */
package com.v3d.android.library.radio.radio.processing.converters.lte.exceptions

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.radio.model.Band

class LteCellInfoBandConverter<S> : IndicatorConverter<S, Int, Band> {

    override fun convert(initialValue: Int, source: S): Band? {
        var band: Band? = Band.getBandFromEarfcn(initialValue)
        return band
    }
}
