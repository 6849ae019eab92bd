/*
 * Runs a source through extract, convert and validate steps and keeps the first value that passes.
 * Extractors and converters are paired by index, and all pairs share one validator. The stored
 * result is what value and SourceExtractor.countAvailableKPIs later read.
 */
package com.v3d.android.library.core.provider.extractor.abstracts

import com.v3d.android.library.core.provider.extractor.converter.AutoIndicatorConverter

/**
 * Data holder
 * I = private type (before converter)
 * O = public type (after converter)
 */
abstract class KpiProcessor<S, I, O>(
    val indicatorExtractors: List<IndicatorExtractor<S, I>?>,
    val indicatorConverters: List<IndicatorConverter<S, I, O>?>?,
    val indicatorValidator: IndicatorValidator<S,O>) {

    private var result: Any? = null
    private var anonymous = false
    var dependencies : List<KpiProcessor<S, *, *>> = arrayListOf()

    init {
        // Converters pair with extractors by index, so a non-null list must match in length; for
        // example, two extractors with one converter throw here.
        if (indicatorConverters != null && indicatorConverters.size != indicatorExtractors.size) {
            throw IllegalArgumentException("You must provide as many IndicatorConverter as IndicatorExtractor or pass null")
        }
    }

    constructor(indicatorExtractor: IndicatorExtractor<S, I>, indicatorConverter: IndicatorConverter<S, I, O>?, indicatorValidator: IndicatorValidator<S,O>) :
        this(listOf(indicatorExtractor), if(indicatorConverter == null) null else listOf(indicatorConverter), indicatorValidator)

    constructor(indicatorExtractor: IndicatorExtractor<S, I>, indicatorValidator: IndicatorValidator<S,O>) :
        this(listOf(indicatorExtractor), null, indicatorValidator)

    constructor(indicatorExtractors: List<IndicatorExtractor<S, I>>, indicatorValidator: IndicatorValidator<S,O>) :
            this(indicatorExtractors, null, indicatorValidator)

    /**
     * A null at any stage passes through as null, so a failed extraction skips conversion, and a
     * validator rejection counts the same as no value.
     */
    private fun applyConverter(converter: IndicatorConverter<S, I, O>?, source: S, input: I?): O? {
        return if (input == null || converter == null) null else converter.convert(input, source)
    }

    private fun applyExtractor(extractor: IndicatorExtractor<S, I>?, source: S?): I? {
        return if (source == null || extractor == null) null else extractor.extract(source)
    }

    private fun applyValidator(validator: IndicatorValidator<S,O>, source: S, input: O?): O? {
        return if (input==null || !validator.isValid(input, source)) null else input
    }

    /**
     * This is false in the code shown; a subclass can override it so that process keeps the stored
     * result untouched.
     */
    open fun isAnonymous() : Boolean {
        return anonymous
    }

    var value : O?
        get() = result as O?
        set(value) {
            this.result = value
        }

    /**
     * Stores the first validated value produced by the extractors, or null if none is valid
     */
    @Synchronized
    fun process(source: S?) : O? {

        // With a null source or an anonymous processor, the previous result is returned unchanged.
        if (source != null && !this.isAnonymous()) {
            var processedValue: O? = null
            for (index in 0 until indicatorExtractors.size) {
                val extractor = indicatorExtractors[index]
                // A null converter list or a null entry falls back to a plain cast.
                val converter = indicatorConverters?.get(index) ?: AutoIndicatorConverter()

                processedValue = applyValidator(indicatorValidator, source, applyConverter(converter, source, applyExtractor(extractor, source)))
                // For example, if the first extractor yields null and the second yields 5 and the
                // validator accepts it, the result is 5 and later extractors never run.
                if (processedValue != null) {
                    break
                }
            }
            // When no pair yields a valid value, this clears any earlier result to null.
            this.result = processedValue
        }
        return result as O
    }
}
