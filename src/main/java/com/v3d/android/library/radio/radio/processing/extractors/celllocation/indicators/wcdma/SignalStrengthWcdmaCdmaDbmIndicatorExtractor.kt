package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * This class is responsible of extraction of : SignalStrengthWcdmaServedCellSignaldBm
 *
 */
class SignalStrengthWcdmaCdmaDbmIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {
    /**
     * Extract SignalStrengthWcdmaServedCellSignaldBm
     *
     * @param source SignalStrength object
     * @return CDMA Dbm
     */
    override
    /**
     * Delegates to the shared SignalStrength text parser, which reads one regex group by index.
     */
    fun extract(source: SignalStrength): Int? {
        return extractValue(source, SIGNAL_STRENGTH_WCDMA_DBM_REGEX_GROUP_INDEX)
    }

    companion object {
        /**
         * Group 3 of the parent's pattern. This must stay in step with that pattern, or a
         * different field will be read.
         */
        private val SIGNAL_STRENGTH_WCDMA_DBM_REGEX_GROUP_INDEX = 3

    }
}
