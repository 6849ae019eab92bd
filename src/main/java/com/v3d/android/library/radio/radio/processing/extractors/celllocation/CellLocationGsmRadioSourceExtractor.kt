package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.gsm.GsmCellLocation
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for a 2G [GsmCellLocation]: cell identifier and location area code.
 */
@Suppress("DEPRECATION")
class CellLocationGsmRadioSourceExtractor(
    cidRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    lacRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?
) : RadioSourceExtractor<GsmCellLocation>(
    cidRadioProcessor = cidRadioProcessor,
    lacRadioProcessor = lacRadioProcessor
)
