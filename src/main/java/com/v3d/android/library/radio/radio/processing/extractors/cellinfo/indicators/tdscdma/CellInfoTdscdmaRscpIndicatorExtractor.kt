/*
 * Returns the TD-SCDMA received signal code power from the signal strength object, as the platform
 * reports it, with no conversion or bounds check.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma

import android.os.Build
import android.telephony.CellInfoTdscdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoTdscdmaRscpIndicatorExtractor : IndicatorExtractor<CellInfoTdscdma, Int> {

    override fun extract(source: CellInfoTdscdma): Int = source.cellSignalStrength.rscp
}
