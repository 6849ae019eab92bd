/*
 * Returns the RSSNR of the first CellSignalStrengthLte in the SignalStrength's per-technology
 * list, which needs API 29 as the annotation states; when the list holds no LTE entry, firstOrNull
 * gives null and so does extract.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte

import android.telephony.CellSignalStrengthLte
import android.telephony.SignalStrength

import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the SNR based on a [SignalStrength]
 */
@RequiresApi(29)
class SignalStrengthLteSnrIndicatorExtractor : IndicatorExtractor<SignalStrength, Int> {

    override fun extract(source: SignalStrength): Int? {
        return source
            .cellSignalStrengths
            .mapNotNull { cellSignalStrength -> cellSignalStrength as? CellSignalStrengthLte }
            .firstOrNull()?.rssnr
    }
}
