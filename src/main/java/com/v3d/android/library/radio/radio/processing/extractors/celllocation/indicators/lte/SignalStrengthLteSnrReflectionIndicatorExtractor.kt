/*
 * Reads the LTE SNR from a SignalStrength by asking the injected reflection helper for the value
 * of its getLteRssnr method, typed as Int.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.SignalStrength

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * Extracts the LTE SNR value using a specific strategy (reflexion)
 */
internal class SignalStrengthLteSnrReflectionIndicatorExtractor(private val mSignalStrengthReflectionHelper: ReflectionHelper<SignalStrength>?) : IndicatorExtractor<SignalStrength, Int> {

    override fun extract(source: SignalStrength): Int? {
        // The safe call makes extract return null, without touching source, whenever no helper was
        // supplied.
        return mSignalStrengthReflectionHelper?.getValue<Int>(source, "getLteRssnr")
    }

    companion object

}
