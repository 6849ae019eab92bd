package com.v3d.android.library.radio.sim.processing.abstracts

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.core.provider.extractor.abstracts.KpiProcessor

/**
 * Processus pour obtenir les informations relatives à la carte SIM
 */
open class SimKpiProcessor<S, I, O> : KpiProcessor<S, I, O> {

    /**
     * Le filtre à engager lors de la lecture des données
     */
    val kpiAnonymousFilter: KpiAnonymousFilter?

    /**
     * Construit le processus
     *
     * @param indicatorExtractors Les extracteurs d'indicateur
     * @param indicatorConverters Les convertisseurs d'indicateurs
     * @param indicatorValidator Le valideur d'indicateur
     * @param kpiAnonymousFilter Le filtre d'anonymisation
     */
    constructor(
            indicatorExtractors: List<IndicatorExtractor<S, I>>,
            indicatorConverters: List<IndicatorConverter<S, I, O>>? = null,
            indicatorValidator: IndicatorValidator<S, O>,
            kpiAnonymousFilter: KpiAnonymousFilter? = null
    ) : super(indicatorExtractors, indicatorConverters, indicatorValidator) {
        // Kept on this class only; the other constructors pass null unless a filter is given
        // explicitly.
        this.kpiAnonymousFilter = kpiAnonymousFilter
    }

    /**
     * Construit le processus
     *
     * @param indicatorExtractors les extracteurs d'indicateur
     * @param indicatorValidator le validateur d'indicateur
     */
    constructor(
        indicatorExtractors: List<IndicatorExtractor<S, I>>,
        indicatorValidator: IndicatorValidator<S, O>
    ) : this(indicatorExtractors, null, indicatorValidator, null)

    /**
     * Construit le processus
     *
     * @param indicatorExtractors les extracteurs d'indicateur
     * @param indicatorValidator le validateur d'indicateur
     * @param kpiAnonymousFilter le filtre d'anonymisation
     */
    constructor(
        indicatorExtractors: List<IndicatorExtractor<S, I>>,
        indicatorValidator: IndicatorValidator<S, O>,
        kpiAnonymousFilter: KpiAnonymousFilter? = null
    ) : this(indicatorExtractors, null, indicatorValidator, kpiAnonymousFilter)

    /**
     * Construit le processus
     *
     * @param indicatorExtractor Le extracteur d'indicateur
     * @param indicatorConverter Le convertisseur d'indicateur
     * @param indicatorValidator Le valideur d'indicateur
     */
    constructor(
        indicatorExtractor: IndicatorExtractor<S, I>,
        indicatorConverter: IndicatorConverter<S, I, O>? = null,
        indicatorValidator: IndicatorValidator<S, O>
    ) : this(
        indicatorExtractors = listOf(indicatorExtractor),
        indicatorConverters = indicatorConverter?.let { listOf(it) }, indicatorValidator = indicatorValidator,
        kpiAnonymousFilter = null
    )

    /**
     * Construit le processus
     *
     * @param indicatorExtractor Le extracteur d'indicateur
     * @param indicatorValidator Le valideur d'indicateur
     */
    constructor(
        indicatorExtractor: IndicatorExtractor<S, I>,
        indicatorValidator: IndicatorValidator<S, O>) : this(listOf(indicatorExtractor), indicatorValidator)

}
