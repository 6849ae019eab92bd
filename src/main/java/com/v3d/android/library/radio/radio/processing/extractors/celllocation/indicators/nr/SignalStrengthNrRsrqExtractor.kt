package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr

import android.os.Build
import android.telephony.CellSignalStrengthNr
import android.telephony.SignalStrength
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This class is responsible of extraction of Rsrq indicator.
 *
 */
@RequiresApi(Build.VERSION_CODES.Q)
class SignalStrengthNrRsrqExtractor :
    IndicatorExtractor<SignalStrength,  Int> {
    /**
     * Extract Rsrq indicator
     *
     * @param source SignalStrength object
     * @return SS-RSRQ of the first NR cell signal strength, or null if there is none
     */
    override
    /**
     * Returns null only when no NR entry exists. An NR entry without RSRQ yields the platform's
     * unavailable sentinel instead of null.
     */
    fun extract(source: SignalStrength):Int? {
        // filterIsInstance keeps list order, so the first NR entry reported by the platform wins.
        // Any later NR entries are ignored.
        return source.cellSignalStrengths.filterIsInstance<CellSignalStrengthNr>()
            .firstOrNull()?.ssRsrq
    }
}
