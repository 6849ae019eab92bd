/*
 * Takes the TD-SCDMA cell identity as the low 16 bits of the raw value.
 */
package com.v3d.android.library.radio.radio.processing.converters.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class TdscdmaCidConverter<S> : IndicatorConverter<S, Int, Int> {

    override fun convert(initialValue: Int, source: S): Int? {

        // Example: 0x12345 gives 0x2345.
        return initialValue and 0xffff
    }
}
