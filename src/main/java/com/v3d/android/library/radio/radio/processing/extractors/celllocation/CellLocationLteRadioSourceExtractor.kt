/*
 * Wires the LTE cell identity processors into the generic extractor, each one reading a
 * GsmCellLocation, and leaves every other slot of the base constructor null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.gsm.GsmCellLocation

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * The base constructor takes its processors by position, so cid, tac, eNodeB and cid4G must stay
 * in the slots where they sit; every other slot receives null.
 */
class CellLocationLteRadioSourceExtractor(
    cidRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    tacRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    eNodeBRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    cid4GRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?
) : RadioSourceExtractor<GsmCellLocation>(null, null, null, cidRadioProcessor, null, tacRadioProcessor, null, null, null, null, null, null, null, null, eNodeBRadioProcessor, cid4GRadioProcessor, null, null, null, null, null, null, null, null, null, null, null, null, null, null) {
}
