package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class WcdmaRncConverter<S> : IndicatorConverter<S, Int, Int> {

    // The RNC is held in the bits above the 16-bit cell identity
    override fun convert(initialValue: Int, source: S): Int? =
        initialValue shr 16
}
