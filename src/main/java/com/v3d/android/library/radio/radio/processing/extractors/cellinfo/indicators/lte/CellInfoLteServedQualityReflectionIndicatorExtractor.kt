/*
 * Reads the LTE RSRQ through a ReflectionHelper rather than the public getter, so the class has no
 * API-level annotation.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte
import android.telephony.CellSignalStrengthLte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

class CellInfoLteServedQualityReflectionIndicatorExtractor(private val cellSignalStrengthLteReflectionHelper: ReflectionHelper<CellSignalStrengthLte>?) : IndicatorExtractor<CellInfoLte, Int> {

    /**
     * With a null helper the safe call yields null and source is never read; otherwise the helper
     * looks up getRsrq on the signal strength and returns its value.
     */
    override fun extract(source: CellInfoLte): Int? = cellSignalStrengthLteReflectionHelper?.getValue(source.cellSignalStrength, "getRsrq")
}
