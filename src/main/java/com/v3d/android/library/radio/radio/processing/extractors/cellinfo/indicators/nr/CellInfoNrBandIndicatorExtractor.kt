/*
 * Reports one NR band number of a 5G cell from its identity, or null when that identity is not a
 * CellIdentityNr; needs API 30 or later.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.R)
class CellInfoNrBandIndicatorExtractor: IndicatorExtractor<CellInfoNr, Int>{

    override fun extract(source: CellInfoNr): Int? {
        val cellIdentity = source.cellIdentity
        return if(cellIdentity is CellIdentityNr) {
            // Only the first listed band is kept; an empty band array gives null.
            return cellIdentity.bands.firstOrNull()
        } else {
            null
        }
    }
}
