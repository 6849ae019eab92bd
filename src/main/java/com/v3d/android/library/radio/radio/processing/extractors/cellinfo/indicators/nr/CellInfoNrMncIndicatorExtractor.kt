/*
 * Returns the mobile network code string of a 5G cell, or null when its identity is not a
 * CellIdentityNr.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrMncIndicatorExtractor : IndicatorExtractor<CellInfoNr, String> {
    override fun extract(source: CellInfoNr): String? {
        val cellIdentity = source.cellIdentity
        return if (cellIdentity is CellIdentityNr) {
            // A null code string from the identity is passed through to the caller unchanged.
            return cellIdentity.mncString
        } else {
            null
        }
    }
}
