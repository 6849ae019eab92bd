/*
 * Splits off the first three characters of an operator code as the MCC, and returns null when the
 * code is too short to hold anything after them.
 */
package com.v3d.android.library.radio.sim.processing.converters

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

/**
 * Retrieve MCC information (first three digits of the operator code)
 *
 */
class MccConverter : IndicatorConverter<TelephonyManagerWrapper, String, String> {

    override fun convert(initialValue: String, source: TelephonyManagerWrapper): String? {
        // The check is strict, so "20801" gives "208", but a code of exactly three characters such
        // as "208" gives null.
        if (initialValue.length > 3) {
            try {
                return initialValue.substring(0, 3)
            } catch (_: Exception) {
            }
        }
        return null
    }

}
