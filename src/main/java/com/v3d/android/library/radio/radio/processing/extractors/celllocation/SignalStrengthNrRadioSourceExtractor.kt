/*
 * Wires the NR SS-RSRP, SS-RSRQ and SS-SINR processors into the generic extractor for an Android
 * SignalStrength; the 4G path of CellLocationSourceProcessor reads them back.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * Each processor defaults to null, so the class can be built with none of them; the three fill
 * consecutive positions late in the argument list.
 */
class SignalStrengthNrRadioSourceExtractor(
    ssRsrpRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>? = null,
    ssRsrqRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>? = null,
    ssSinrRadioProcessor: RadioKpiProcessor<SignalStrength, out Int?, out Int?>? = null,

    ) : RadioSourceExtractor<SignalStrength>(
    null, null, null, null, null,
    null, null, null, null,
    null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, ssRsrpRadioProcessor, ssRsrqRadioProcessor,
    ssSinrRadioProcessor, null, null,null,null,null) {

}
