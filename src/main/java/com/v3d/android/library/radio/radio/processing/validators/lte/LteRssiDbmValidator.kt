package com.v3d.android.library.radio.radio.processing.validators.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for Lte RSSI Dbm value
 */
internal class LteRssiDbmValidator<S> : IndicatorValidator<S, Int> {

    companion object {

        /**
         * Minimum RSSI value in this range
         */
        private const val MIN_RSSI: Int = -113

        /**
         * Maximum RSSI value
         */
        private const val MAX_RSSI = -50

    }

    /**
     * Upper bound is exclusive, so -113 through -51 pass and -50 fails.
     */
    override fun isValid(value: Int, source: S): Boolean = value in MIN_RSSI until MAX_RSSI
}
