/*
 * Configures SimKpiProcessor to read an Int from a TelephonyManagerWrapper and return it as an
 * Int, passing only the extractors and the validator.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * No converter list or anonymity filter is supplied, so the declared raw and output types must
 * both be Int.
 */
internal class PhoneCountSimProcessor(indicatorExtractors: List<IndicatorExtractor<TelephonyManagerWrapper, Int>>, indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, Int>) : SimKpiProcessor<TelephonyManagerWrapper, Int, Int>(indicatorExtractors, indicatorValidator)
