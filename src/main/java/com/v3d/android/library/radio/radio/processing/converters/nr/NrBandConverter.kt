/*
 * Resolves an NR band index to a Band through Band.getBandFromBandIndex; the source argument is
 * unused.
 */
package com.v3d.android.library.radio.radio.processing.converters.nr

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.radio.model.Band

class NrBandConverter<S> : IndicatorConverter<S, Int, Band> {

    override fun convert(initialValue: Int, source: S): Band? =
        Band.getBandFromBandIndex(initialValue)
}
