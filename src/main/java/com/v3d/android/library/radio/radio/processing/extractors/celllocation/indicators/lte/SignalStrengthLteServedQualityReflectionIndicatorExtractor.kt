/*
 * Reads the LTE RSRQ from a SignalStrength by passing it and the getLteRsrq method name to the
 * ReflectionHelper supplied at construction; when that helper is null, the safe call skips the
 * lookup and extract returns null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This [IndicatorExtractor] implementation will extract the LTE RSRQ based on a [ReflectionHelper]
 */
class SignalStrengthLteServedQualityReflectionIndicatorExtractor(private val reflectionHelper: ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    companion object {
        const val METHOD_GET_LTE_RSRQ = "getLteRsrq"
    }

    override fun extract(source: SignalStrength): Int? =
        reflectionHelper?.getValue(source,
            METHOD_GET_LTE_RSRQ
        )
}
