/*
 * Returns the WCDMA cell's long operator name, from an API 28 getter, as a CharSequence. Null is
 * passed through when the platform knows no name.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.os.Build
import android.telephony.CellInfoWcdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoWcdmaOperatorAlphaLongIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, CharSequence> {
    override fun extract(source: CellInfoWcdma): CharSequence? = source.cellIdentity.operatorAlphaLong
}
