package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for the 2G values of a [SignalStrength]: RSSI and served signal.
 */
class SignalStrengthGsmRadioSourceExtractor(
    rssiDbmRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?,
    servedSignalRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>?
) : RadioSourceExtractor<SignalStrength>(
    rssiDbmRadioProcessor = rssiDbmRadioProcessor,
    servedSignalRadioProcessor = servedSignalRadioProcessor
)
