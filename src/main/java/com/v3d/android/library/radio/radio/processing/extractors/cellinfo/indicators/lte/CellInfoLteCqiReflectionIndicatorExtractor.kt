/*
 * Reads the LTE CQI through a ReflectionHelper instead of the public getter, so the class carries
 * no API-level annotation.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte
import android.telephony.CellSignalStrengthLte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

class CellInfoLteCqiReflectionIndicatorExtractor(private val cellSignalStrengthLteReflectionHelper: ReflectionHelper<CellSignalStrengthLte>?) : IndicatorExtractor<CellInfoLte, Int> {

    /**
     * A null helper short-circuits to null without touching source; otherwise the helper is asked
     * for the value of the method named getCqi on the signal strength.
     */
    override fun extract(source: CellInfoLte): Int? = cellSignalStrengthLteReflectionHelper?.getValue(source.cellSignalStrength, "getCqi")
}
