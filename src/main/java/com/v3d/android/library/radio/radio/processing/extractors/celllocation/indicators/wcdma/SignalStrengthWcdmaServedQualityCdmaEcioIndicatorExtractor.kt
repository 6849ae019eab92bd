package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma

import android.telephony.SignalStrength
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

/**
 * This class is responsible of extraction of : SignalStrengthWcdmaServedQualityCdmaEcio
 *
 */
class SignalStrengthWcdmaServedQualityCdmaEcioIndicatorExtractor(val reflectionHelper : ReflectionHelper<SignalStrength>?) :
    IndicatorExtractor<SignalStrength, Int> {

    /**
     * Extract SignalStrengthWcdmaServedQualityCdmaEcio
     *
     * @param source SignalStrength object
     * @return CDMA Ecio
     */
    override
    /**
     * With no ReflectionHelper this always returns null. Otherwise the value comes from calling
     * getCdmaEcio by name, so a renamed or missing method can only surface through the helper.
     */
    fun extract(source: SignalStrength): Int? {

        //Cdma value
        return reflectionHelper?.getValue<Int>(source, "getCdmaEcio");
    }

    companion object
}
