/*
 * Configures SimKpiProcessor with one Int extractor over a TelephonyManagerWrapper and an Int
 * validator, adding no behaviour of its own.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * Despite its plural name, indicatorExtractors is a single extractor, not a list. The explicit
 * null fills the converter slot, so the value passes from extractor to validator with no
 * conversion.
 */
internal class SlotIndexSimProcessor(indicatorExtractors: IndicatorExtractor<TelephonyManagerWrapper, Int>, indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, Int>) : SimKpiProcessor<TelephonyManagerWrapper, Int, Int>(indicatorExtractors, null, indicatorValidator)
