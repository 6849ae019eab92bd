/*
 * Reads the LTE rssnr value through a reflection helper rather than a direct getter, so the value
 * is looked up by method name at run time.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.telephony.CellInfoLte
import android.telephony.CellSignalStrengthLte
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.reflection.ReflectionHelper

class CellInfoLteSnrReflectionIndicatorExtractor(
    private val mCellSignalStrengthLteReflectionHelper: ReflectionHelper<CellSignalStrengthLte>?
) : IndicatorExtractor<CellInfoLte, Int> {

    /**
     * Gives null when no helper was supplied; a non-null value that is not an Int makes the cast
     * throw.
     */
    override fun extract(source: CellInfoLte): Int? {
        return mCellSignalStrengthLteReflectionHelper?.run {
            getValue(source.cellSignalStrength, "getRssnr") as Int?
        }
    }
}
