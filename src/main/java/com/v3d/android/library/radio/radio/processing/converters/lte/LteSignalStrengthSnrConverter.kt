/*
 * Scales an LTE SNR reading down by ten; the SignalStrength source is unused.
 */
package com.v3d.android.library.radio.radio.processing.converters.lte

import android.telephony.SignalStrength
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Class used to format LTE SNR output value
 *
 */
class LteSignalStrengthSnrConverter : IndicatorConverter<SignalStrength, Int, Int> {
    override fun convert(initialValue: Int, source: SignalStrength): Int? {
        val value = initialValue / 10.0
        // Truncates toward zero: 57 gives 5 and -57 gives -5.
        return value.toInt()
    }
}
