/*
 * Returns the WCDMA cell's mobile country code as a string, which needs API 28. A cell identity
 * without a code yields null to the caller.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.os.Build
import android.telephony.CellInfoWcdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.P)
class CellInfoWcdmaMccStringIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, String> {
    override fun extract(source: CellInfoWcdma): String? = source.cellIdentity.mccString
}
