package com.v3d.android.library.radio.radio.processing.converters.wcdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class WcdmaCidConverter<S> : IndicatorConverter<S, Int, Int> {

    /**
     * Keeps the lower 16 bits of the value as the cell identity
     */
    override fun convert(initialValue: Int, source: S): Int? =
        initialValue and 0xffff
}
