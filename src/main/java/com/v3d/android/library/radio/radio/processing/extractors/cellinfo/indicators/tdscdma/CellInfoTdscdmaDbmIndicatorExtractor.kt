/*
 * Returns the TD-SCDMA signal strength in dBm, read directly from the cell's signal strength
 * object. Callers must guard the call with an API 29 check.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma

import android.os.Build
import android.telephony.CellInfoTdscdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoTdscdmaDbmIndicatorExtractor : IndicatorExtractor<CellInfoTdscdma, Int> {

    override fun extract(source: CellInfoTdscdma): Int = source.cellSignalStrength.dbm
}
