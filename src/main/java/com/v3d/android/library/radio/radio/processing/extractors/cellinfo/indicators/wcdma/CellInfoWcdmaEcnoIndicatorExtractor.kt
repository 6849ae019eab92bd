/*
 * Returns the ecNo value from the WCDMA signal strength object; that getter needs API 30, hence
 * the annotation. The class is open so a subclass may override extract.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.os.Build
import android.telephony.CellInfoWcdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.R)
open class CellInfoWcdmaEcnoIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    override fun extract(source: CellInfoWcdma): Int? = source.cellSignalStrength.ecNo
}
