/*
 * Gets a CDMA Ec/Io value from a SignalStrength by passing a fixed index to the extractValue
 * helper inherited from SignalStrengthIndicatorExtractor.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

class SignalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {
    override fun extract(source: SignalStrength): Int? {
        //Cdma value
        return extractValue(source, SIGNAL_STRENGTH_WCDMA_REGEX_GROUP_INDEX)
    }

    companion object {
        /**
         * Index 4 selects which value extractValue returns; sibling extractors pass 3 and 5 to the
         * same helper for other values.
         */
        private val SIGNAL_STRENGTH_WCDMA_REGEX_GROUP_INDEX = 4
    }
}
