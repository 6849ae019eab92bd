/*
 * Processes a String KPI read from a TelephonyManagerWrapper through SimKpiProcessor and overrides
 * only the anonymity decision, which it ties to the MSISDN entry of an optional
 * KpiAnonymousFilter.
 */
package com.v3d.android.library.radio.sim.processing.processors

import com.v3d.android.library.core.anonymous.AnonymousFilter
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor

/**
 * The filter defaults to null and is passed up to the base class, where isAnonymous reads it back
 * as kpiAnonymousFilter.
 */
internal class MsisdnSimProcessor(indicatorExtractors: List<IndicatorExtractor<TelephonyManagerWrapper, String>>,
                                  indicatorValidator: IndicatorValidator<TelephonyManagerWrapper, String>,
                                  kpiAnonymousFilter: KpiAnonymousFilter? = null) : SimKpiProcessor<TelephonyManagerWrapper, String, String>(indicatorExtractors, indicatorValidator, kpiAnonymousFilter) {
    /**
     * If a filter is present, its MSISDN setting decides the result. If no filter was given, the
     * elvis operator yields true, so the value counts as anonymous.
     */
    override fun isAnonymous(): Boolean = kpiAnonymousFilter?.shouldBeAnonymous(AnonymousFilter.MSISDN) ?: true
}
