/*
 * Returns the tracking area code of a 5G cell, or null when its identity is not a CellIdentityNr;
 * callers need API 29 or later.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrTacIndicatorExtractor : IndicatorExtractor<CellInfoNr, Int> {
    override fun extract(source: CellInfoNr): Int? {
        val cellIdentity = source.cellIdentity
        // The cast is checked first because the identity is only typed as the general
        // CellIdentity.
        return if (cellIdentity is CellIdentityNr) {
            return cellIdentity.tac
        } else {
            null
        }
    }
}
