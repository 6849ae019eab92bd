/*
 * Provides the GSM distance-from-cell indicator by inheriting extract unchanged from
 * CellInfoGsmTimingAdvanceIndicatorExtractor, so it carries the same API 26 requirement.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm

import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
class CellInfoGsmDistanceFromCellIndicatorExtractor : CellInfoGsmTimingAdvanceIndicatorExtractor() {
}
