/*
 * Reads the given LTE cell's signal strength in dBm and returns it as reported, with no range
 * check or conversion.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * Callers must be on API 29 or later before using this extractor.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoLteServedSignalIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int {
        return source.cellSignalStrength.dbm
    }
}
