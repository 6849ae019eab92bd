/*
 * Reads the LTE RSSI in dBm from a SignalStrength by handing the injected reflection helper two
 * method names; extract returns null when the helper is null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * Extracts the LTE RSSI (DBM) using a specific strategy (reflexion)
 */
internal class SignalStrengthLteRssiDbmTCTReflectionIndicatorExtractor(private val mSignalStrengthReflectionHelper: ReflectionHelper<SignalStrength>?) : IndicatorExtractor<SignalStrength, Int> {

    override fun extract(source: SignalStrength): Int? {
        // Both spellings go to getValue in this order, getLteSignalStrenght first, then
        // getLteSignalStrength.
        return mSignalStrengthReflectionHelper?.getValue<Int>(source, "getLteSignalStrenght", "getLteSignalStrength")
    }

    companion object

}
