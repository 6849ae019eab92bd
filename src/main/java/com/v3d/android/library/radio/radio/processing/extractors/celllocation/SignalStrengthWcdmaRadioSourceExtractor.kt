/*
 * Wires the WCDMA signal processors for rssiDbm, served signal and served quality into the generic
 * extractor over an Android SignalStrength, read back by applyWcdma.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * Uses the same positions as the LTE signal extractor for its three processors but leaves the cqi
 * and snr slots null.
 */
class SignalStrengthWcdmaRadioSourceExtractor(
    rssiDbmRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    servedSignalRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    servedQualityRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?

) : RadioSourceExtractor<SignalStrength>(
    null, null, null, null, null,
    null, rssiDbmRadioProcessor, null, null,
    servedSignalRadioProcessor, servedQualityRadioProcessor, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null,null,null,null) {
}
