/*
 * Accepts rssi values from -113 to -51, where `..` includes both ends, so -51 and -113 pass.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

open class RssiDbmValidator<S> : IndicatorValidator<S, Int> {

    val minRssi = -113
    val maxRssi = -51

    override fun isValid(value: Int, source: S): Boolean = value in minRssi..maxRssi
}
