package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

/**
 * Inherits extract unchanged, so the served-signal indicator is the GSM asuLevel.
 */
class CellInfoGsmServedSignalIndicatorExtractor : CellInfoGsmRssiDbmIndicatorExtractor() {
}
