/*
 * Returns the LTE received signal strength indicator in dBm.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getRssi on CellSignalStrengthLte exists only from API 29, hence the Q requirement; unknown gives
 * Integer.MAX_VALUE.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoLteRssiDbmIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int  = source.cellSignalStrength.rssi
}
