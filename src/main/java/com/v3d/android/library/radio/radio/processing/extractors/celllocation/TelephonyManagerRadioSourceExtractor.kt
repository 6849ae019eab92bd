package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for the network operator code given by the TelephonyManager: MCC and MNC.
 */
class TelephonyManagerRadioSourceExtractor(
    mccRadioProcessor: RadioKpiProcessor<String, out Int?, out String?>?,
    mncRadioProcessor: RadioKpiProcessor<String, out Int?, out String?>?
) : RadioSourceExtractor<String>(
    mccRadioProcessor = mccRadioProcessor,
    mncRadioProcessor = mncRadioProcessor
)
