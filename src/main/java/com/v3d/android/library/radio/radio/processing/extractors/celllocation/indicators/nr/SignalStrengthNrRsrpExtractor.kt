package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr

import android.os.Build
import android.telephony.CellSignalStrengthNr
import android.telephony.SignalStrength
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This class is responsible of extraction of Rsrp indicator
 *
 */
@RequiresApi(Build.VERSION_CODES.Q)
class SignalStrengthNrRsrpExtractor :
    IndicatorExtractor<SignalStrength, Int> {
    /**
     * Extract Rsrp indicator
     *
     * @param source SignalStrength object
     * @return SS-RSRP of the first NR cell signal strength, or null if there is none
     */
    override
    /**
     * Returns null only when the list holds no NR entry. When the NR entry exists but RSRP is
     * unavailable, the platform's unavailable sentinel is passed through as is.
     */
    fun extract(source: SignalStrength): Int? {
        // The order of getCellSignalStrengths() is kept, so with several NR entries only the first
        // one counts. That getter needs API 29, hence the RequiresApi on the class.
        return source.cellSignalStrengths.filterIsInstance<CellSignalStrengthNr>()
            .firstOrNull()?.ssRsrp
    }

}
