/*
 * Configures the shared SimKpiProcessor to read an Int from a TelephonyManagerWrapper and return
 * it unchanged as an Int, with no behaviour of its own.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * Only the extractor list and the validator are passed on, with no converter list and no anonymity
 * filter, because the raw and output types are both Int.
 */
internal class DefaultDataSubscriptionIdSimProcessor(indicatorExtractors: List<IndicatorExtractor<TelephonyManagerWrapper, Int>>, indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, Int>) : SimKpiProcessor<TelephonyManagerWrapper, Int, Int>(indicatorExtractors, indicatorValidator)
