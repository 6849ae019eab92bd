package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor

/**
 * This class is responsible of extraction of : SignalStrengthWcdmaServedQualityCdmaEcio
 *
 */
class SignalStrengthWcdmaServedQualityCdmaEcioSonyM5DualStringIndicatorExtractor : SignalStrengthIndicatorExtractor<Int>() {

    /**
     * Extract SignalStrengthWcdmaServedQualityCdmaEcio
     *
     * @param source SignalStrength object
     * @return CDMA Ecio
     */
    override
    /**
     * Same field as the reflection-based CDMA Ecio extractor, but read from a regex group over the
     * SignalStrength text layout.
     */
    fun extract(source: SignalStrength): Int? {

        //Cdma value
        return extractValue(source, SIGNAL_STRENGTH_WCDMA_REGEX_GROUP_INDEX)
    }

    companion object {
        /**
         * Index of the value to extract from the SignalStrength object.
         */
        private val SIGNAL_STRENGTH_WCDMA_REGEX_GROUP_INDEX = 5
    }
}
