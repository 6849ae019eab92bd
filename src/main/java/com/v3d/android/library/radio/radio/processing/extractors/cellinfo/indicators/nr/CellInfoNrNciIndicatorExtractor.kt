/*
 * Returns the NR cell identity value (nci) as a Long, or null when the cell's identity is not a
 * CellIdentityNr.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrNciIndicatorExtractor : IndicatorExtractor<CellInfoNr, Long> {
    override fun extract(source: CellInfoNr): Long? {
        val cellIdentity = source.cellIdentity
        // The subtype check guards the read, since the identity is only typed as the general
        // CellIdentity.
        return if (cellIdentity is CellIdentityNr) {
            return cellIdentity.nci
        } else {
            null
        }
    }
}
