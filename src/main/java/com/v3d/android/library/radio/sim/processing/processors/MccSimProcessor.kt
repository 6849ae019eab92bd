/*
 * Configures SimKpiProcessor for a String KPI read from a TelephonyManagerWrapper, with an
 * optional String-to-String converter stage and no anonymity filter.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * The converters parameter defaults to null but comes before the required validator, so a caller
 * that leaves it out must pass indicatorValidator by name. The final null is the anonymity filter.
 */
internal class MccSimProcessor(indicatorExtractors: List<IndicatorExtractor<TelephonyManagerWrapper, String>>, indicatorConverters: List<IndicatorConverter<TelephonyManagerWrapper, String, String>>? = null, indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, String>) : SimKpiProcessor<TelephonyManagerWrapper, String, String>(indicatorExtractors, indicatorConverters, indicatorValidator, null)
