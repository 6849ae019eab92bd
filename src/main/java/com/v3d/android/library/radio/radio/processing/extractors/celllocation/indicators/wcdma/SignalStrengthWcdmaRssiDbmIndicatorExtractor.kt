package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This class is responsible of extraction of RssiIndicatorDbm indicator
 *
 */
class SignalStrengthWcdmaRssiDbmIndicatorExtractor :
    IndicatorExtractor<SignalStrength, Int> {
    /**
     * Extract RssiIndicatorDbm indicator
     *
     * @param source SignalStrength object
     * @return GSM signal strength
     */
    override fun extract(source: SignalStrength): Int? {


        //gsm RSSI
        val dBm = source.gsmSignalStrength


        // Passed through without conversion, so the unit is whatever gsmSignalStrength reports.
        return dBm
    }
}
