/*
 * Returns the WCDMA cell's mobile network code as an integer, so any leading zeros are lost; the
 * string extractor keeps them.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.telephony.CellInfoWcdma
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoWcdmaMncIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    override fun extract(source: CellInfoWcdma): Int = source.cellIdentity.mnc
}
