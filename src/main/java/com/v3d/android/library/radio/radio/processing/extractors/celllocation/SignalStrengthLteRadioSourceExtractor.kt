/*
 * Wires the five LTE signal processors into the generic extractor, each reading an Android
 * SignalStrength; applyLte reads rssiDbm, servedSignal, servedQuality, cqi and snr back from it.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * rssiDbm sits in the same position as in the WCDMA signal extractor, followed by served signal
 * and served quality, then cqi and snr; all other positions are null.
 */
class SignalStrengthLteRadioSourceExtractor(
    rssiDbmRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    servedSignalRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    servedQualityRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    cqiRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    snrRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?

) : RadioSourceExtractor<SignalStrength>(
    null, null, null, null, null,
    null, rssiDbmRadioProcessor, null, null,
    servedSignalRadioProcessor, servedQualityRadioProcessor, cqiRadioProcessor, snrRadioProcessor, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null,null,null,null) {
}
