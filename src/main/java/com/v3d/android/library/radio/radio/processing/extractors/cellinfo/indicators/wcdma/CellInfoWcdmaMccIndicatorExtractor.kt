/*
 * Returns the WCDMA cell's mobile country code as an integer. The return type is nullable even
 * though the platform getter yields an int.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.telephony.CellInfoWcdma
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

class CellInfoWcdmaMccIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    override fun extract(source: CellInfoWcdma): Int? = source.cellIdentity.mcc
}
