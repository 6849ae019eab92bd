/*
 * Reads the LTE RSSI from a SignalStrength by handing it, together with the getLteSignalStrength
 * method name, to the ReflectionHelper given at construction; if that helper is null, the safe
 * call skips the lookup and extract returns null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This [IndicatorExtractor] implementation will extract the LTE RSSI based on a [ReflectionHelper]
 */
class SignalStrengthLteRssiDbmReflectionIndicatorExtractor(private val reflectionHelper: ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    companion object {
        const val METHOD_GET_LTE_SIGNAL_STRENGTH = "getLteSignalStrength"
    }

    override fun extract(source: SignalStrength): Int? =
        reflectionHelper?.getValue(source,
            METHOD_GET_LTE_SIGNAL_STRENGTH
        )
}
