/*
 * Reads the LTE RSRP from a SignalStrength by handing it and the getLteRsrp method name to the
 * ReflectionHelper supplied at construction; if no helper was given, the safe call skips the
 * lookup and extract returns null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This [IndicatorExtractor] implementation will extract the LTE RSRP based on a [ReflectionHelper]
 */
class SignalStrengthLteServedSignalReflectionIndicatorExtractor(private val reflectionHelper: ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    companion object {
        const val METHOD_GET_LTE_RSRP = "getLteRsrp"
    }

    override fun extract(source: SignalStrength): Int? =
        reflectionHelper?.getValue(source,
            METHOD_GET_LTE_RSRP
        )
}
