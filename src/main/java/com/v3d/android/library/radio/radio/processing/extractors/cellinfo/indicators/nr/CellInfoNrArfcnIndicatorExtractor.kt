/*
 * Returns the nrarfcn channel number of a 5G cell, or null when the cell's identity is not a
 * CellIdentityNr; callers need API 29 or later.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrArfcnIndicatorExtractor : IndicatorExtractor<CellInfoNr, Int> {
    override fun extract(source: CellInfoNr): Int? {
        val cellIdentity = source.cellIdentity
        // CellInfoNr exposes its identity only as the general CellIdentity type, so the subtype is
        // checked before reading the NR-only field.
        return if (cellIdentity is CellIdentityNr) {
            return cellIdentity.nrarfcn
        } else {
            null
        }
    }
}
