/*
 * Returns the LTE cell bandwidth in kHz from the cell identity.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

import android.os.Build
import android.telephony.CellInfoLte

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * getBandwidth needs API 28; the platform gives Integer.MAX_VALUE when the bandwidth is unknown.
 */
@RequiresApi(Build.VERSION_CODES.P)
class CellInfoLteBandwidthIndicatorExtractor : IndicatorExtractor<CellInfoLte, Int> {
    override fun extract(source: CellInfoLte): Int = (source.cellIdentity.bandwidth)
}
