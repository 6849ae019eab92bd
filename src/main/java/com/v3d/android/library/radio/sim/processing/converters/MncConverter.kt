/*
 * Returns everything after the first three characters of an operator code as the MNC, and null
 * when the code has nothing after them.
 */
package com.v3d.android.library.radio.sim.processing.converters

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Retrieve MNC information (digits after the MCC)
 *
 */
class MncConverter : IndicatorConverter<TelephonyManagerWrapper, String, String> {

    override fun convert(initialValue: String, source: TelephonyManagerWrapper): String? {
        // The same strict length rule as MccConverter, so "20801" gives "01" and "208" gives null.
        // The two converters therefore agree on where the split falls.
        if (initialValue.length > 3) {
            try {
                return initialValue.substring(3)
            } catch (_: Exception) {
            }
        }
        return null
    }

}
