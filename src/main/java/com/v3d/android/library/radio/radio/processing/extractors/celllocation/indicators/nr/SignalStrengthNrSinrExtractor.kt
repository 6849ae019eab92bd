/*
 * Reads the SS-SINR of the first NR entry in a SignalStrength's list of per-technology signal
 * strengths; the class needs Android Q or later.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr

import android.os.Build
import android.telephony.CellSignalStrengthNr
import android.telephony.SignalStrength
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This class is responsible of extraction of Sinr indicator
 *
 */
@RequiresApi(Build.VERSION_CODES.Q)
class SignalStrengthNrSinrExtractor : IndicatorExtractor<SignalStrength, Int> {

    override fun extract(source: SignalStrength): Int? {
        // The result is null when no CellSignalStrengthNr is present, and any later NR entries are
        // ignored.
        return source.cellSignalStrengths.filterIsInstance<CellSignalStrengthNr>().firstOrNull()?.ssSinr
    }
}
