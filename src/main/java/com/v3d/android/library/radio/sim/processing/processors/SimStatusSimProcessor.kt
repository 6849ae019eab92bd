/*
 * Configures SimKpiProcessor to read a raw Int from a TelephonyManagerWrapper and produce a
 * SimStatus, through an optional list of Int-to-SimStatus converters.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.SimStatus
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * The validator is typed on SimStatus, so it checks the converted value rather than the raw Int.
 * Because the converters default to null ahead of the validator, callers omitting them must name
 * indicatorValidator. The trailing null is the anonymity filter.
 */
internal class SimStatusSimProcessor(indicatorExtractors: List<IndicatorExtractor<TelephonyManagerWrapper, Int>>, indicatorConverters: List<IndicatorConverter<TelephonyManagerWrapper, Int, SimStatus>>? = null, indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, SimStatus>) : SimKpiProcessor<TelephonyManagerWrapper, Int, SimStatus>(indicatorExtractors, indicatorConverters, indicatorValidator, null)
