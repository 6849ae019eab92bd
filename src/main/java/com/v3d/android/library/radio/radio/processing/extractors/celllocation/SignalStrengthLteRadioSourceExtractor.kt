package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * Supplies RSSI, served signal, served quality, CQI and SNR at their positional slots. This call
 * passes more arguments than the cell-location extractors, so counts must match the base
 * constructor in use.
 */
class SignalStrengthLteRadioSourceExtractor(
    rssiDbmRadioProcessor: RadioKpiProcessor<SignalStrength, Int, Int>?,
    servedSignalRadioProcessor: RadioKpiProcessor<SignalStrength, Int, Int>?,
    servedQualityRadioProcessor: RadioKpiProcessor<SignalStrength, Int, Int>?,
    cqiRadioProcessor: RadioKpiProcessor<SignalStrength, Int, Int>?,
    snrRadioProcessor: RadioKpiProcessor<SignalStrength, Int, Int>?

) : RadioSourceExtractor<SignalStrength>(
    null, null, null, null, null,
    null, rssiDbmRadioProcessor, null, null,
    servedSignalRadioProcessor, servedQualityRadioProcessor, cqiRadioProcessor, snrRadioProcessor, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null,null,null,null) {
}
