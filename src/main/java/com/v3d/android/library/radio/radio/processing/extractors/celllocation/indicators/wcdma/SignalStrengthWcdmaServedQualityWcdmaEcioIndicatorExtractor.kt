package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This class is responsible of extraction of : SignalStrengthWcdmaServedQualityWcdmaEcio
 *
 */
class
/**
 * A null helper is accepted, and extract then always returns null.
 */
SignalStrengthWcdmaServedQualityWcdmaEcioIndicatorExtractor(val reflectionHelper : ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    /**
     * Extract SignalStrengthWcdmaServedQualityWcdmaEcio
     *
     * @param source SignalStrength object
     * @return wcdma ecio
     */
    override
    fun extract(source: SignalStrength): Int? {

        // Looked up by method name through reflection. The result is null whenever the helper is
        // absent.
        return reflectionHelper?.getValue<Int>(source, "getWcdmaEcio");
    }

    companion object
}
