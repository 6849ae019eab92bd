/*
 * Wires the WCDMA cell identity processors (cid, lac, psc, rnc) into the generic extractor, each
 * one reading a GsmCellLocation.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.gsm.GsmCellLocation

import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * The base constructor is positional: cid takes the same position as in the LTE cell location
 * extractor, while lac, psc and rnc fill their own; every remaining slot gets null.
 */
class CellLocationWcdmaRadioSourceExtractor(
    cidRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    lacRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    pscRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?,
    rncRadioProcessor: RadioKpiProcessor<GsmCellLocation, out Int?, out Int?>?
) : RadioSourceExtractor<GsmCellLocation>(null, null, null, cidRadioProcessor, lacRadioProcessor, null, null, pscRadioProcessor, rncRadioProcessor, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null) {
}
