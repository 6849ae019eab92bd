/*
 * Wraps KpiProcessor with four constructors that differ in taking one extractor or a list, with or
 * without converters; all of them end in the single list-based super call.
 */
package com.v3d.android.library.radio.radio.processing.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.core.provider.extractor.abstracts.KpiProcessor

/**
 * Radio processor which can process information available in radio source data.
 *
 * @see IndicatorExtractor
 * @see IndicatorValidator
 */
public class RadioKpiProcessor<S, I, O> : KpiProcessor<S, I, O> {
    /**
     * Only this constructor calls super; list entries may be null, and the converter list itself
     * defaults to null.
     */
    public constructor(
        indicatorExtractors: List<IndicatorExtractor<S, I>?>,
        indicatorConverters: List<IndicatorConverter<S, I, O>?>? = null,
        indicatorValidator: IndicatorValidator<S, O>,
    ) : super(indicatorExtractors, indicatorConverters, indicatorValidator)

    /**
     * Wraps the single extractor in a one-element list; a null converter becomes a null list, not
     * listOf(null), so the list form never sees a null converter entry from this path.
     */
    public constructor(
        indicatorExtractor: IndicatorExtractor<S, I>,
        indicatorConverter: IndicatorConverter<S, I, O>? = null,
        indicatorValidator: IndicatorValidator<S, O>,
    ) : this(
        indicatorExtractors = listOf(indicatorExtractor),
        indicatorConverters = indicatorConverter?.let { listOf(it) },
        indicatorValidator = indicatorValidator,
    )

    /**
     * Passes null converters explicitly and delegates to the list form above.
     */
    public constructor(
        indicatorExtractors: List<IndicatorExtractor<S, I>?>,
        indicatorValidator: IndicatorValidator<S, O>,
    ) : this(indicatorExtractors, null, indicatorValidator)

    /**
     * Passes a null converter to the single-extractor form, which turns it into a null converter
     * list.
     */
    public constructor(
        indicatorExtractor: IndicatorExtractor<S, I>,
        indicatorValidator: IndicatorValidator<S, O>,
    ) : this(indicatorExtractor, null, indicatorValidator)
}
