package com.v3d.android.library.core.provider.extractor.abstracts

/**
 * Allow extracting data from private objects
 */
interface IndicatorExtractor<S, O> {
    /**
     * Returning null makes the processor try the next extractor in its list.
     */
    fun extract(source: S) : O?
}
