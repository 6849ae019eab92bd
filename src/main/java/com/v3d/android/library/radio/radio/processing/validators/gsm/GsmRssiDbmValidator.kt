package com.v3d.android.library.radio.radio.processing.validators.gsm

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for GSM Rssi Dbm value
 */
open class GsmRssiDbmValidator<S> : IndicatorValidator<S, Int> {

    val minRssi = -113
    val maxRssi = -51

    /**
     * Upper bound accepted for values above [maxRssi]
     */
    private val extendedMaxRssi = -44

    /**
     * Values from -113 to -51 pass, and values from -50 to -44 also pass through the extended
     * bound; anything below -113 or above -44 fails.
     */
    override fun isValid(value: Int, source: S): Boolean =
        if (value > maxRssi) value <= extendedMaxRssi else value >= minRssi
}
