/*
 * Multiplies a raw LTE integer by a fixed factor of 78 and ignores the source.
 */
package com.v3d.android.library.radio.radio.processing.converters.lte.exceptions

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

class LteCellInfoDistanceFromCellConverter<S> : IndicatorConverter<S, Int, Int> {

    override fun convert(initialValue: Int, source: S): Int? {
        // Example: 3 gives 234, and the result is never null.
        return initialValue * 78
    }

    companion object
}
