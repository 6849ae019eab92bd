/*
 * Reads the LTE CQI from a SignalStrength by passing it and the getLteCqi method name to the
 * ReflectionHelper given at construction; when no helper was given, the safe call skips the lookup
 * and extract returns null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This [IndicatorExtractor] implementation will extract the LteCqi based on a [ReflectionHelper]
 */
class SignalStrengthLteCqiReflectionIndicatorExtractor(private val reflectionHelper: ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    companion object {
        const val METHOD_GET_LTE_CQI = "getLteCqi"
    }

    override fun extract(source: SignalStrength): Int? =
        reflectionHelper?.getValue(source,
            METHOD_GET_LTE_CQI
        )
}
