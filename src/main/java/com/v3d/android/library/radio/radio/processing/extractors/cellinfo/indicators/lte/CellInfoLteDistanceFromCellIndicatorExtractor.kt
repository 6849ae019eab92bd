/*
 * Inherits extract from CellInfoLteTimingAdvanceIndicatorExtractor without change, so both
 * indicators yield the same value.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte

class CellInfoLteDistanceFromCellIndicatorExtractor : CellInfoLteTimingAdvanceIndicatorExtractor()
