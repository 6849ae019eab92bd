/*
 * Returns the LTE rssnr value of the given cell exactly as the platform reports it, without
 * filtering or scaling.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * Usable only on API 26 or later, because it calls the getter directly.
 */
@RequiresApi(Build.VERSION_CODES.O)
class CellInfoLteSnrIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int {
        return source.cellSignalStrength.rssnr
    }
}
