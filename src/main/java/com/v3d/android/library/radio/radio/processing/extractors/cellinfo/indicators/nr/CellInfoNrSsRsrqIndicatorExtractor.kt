/*
 * Returns the NR SS RSRQ value of a 5G cell as reported, or null when its signal strength is not a
 * CellSignalStrengthNr.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrengthNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrSsRsrqIndicatorExtractor : IndicatorExtractor<CellInfoNr, Int> {

    override fun extract(source: CellInfoNr): Int? {
        val cellSignalStrength = source.cellSignalStrength
        // Without this subtype check the NR-only field could not be read from the general signal
        // strength type.
        return if(cellSignalStrength is CellSignalStrengthNr) {
            cellSignalStrength.ssRsrq
        } else {
            null
        }
    }
}
