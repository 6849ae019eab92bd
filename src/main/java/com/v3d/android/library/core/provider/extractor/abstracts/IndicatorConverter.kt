package com.v3d.android.library.core.provider.extractor.abstracts

/**
 * Allow conversion between public and private data
 */
interface IndicatorConverter<S, I, O> {
    /**
     * Called only with a non-null initial value; returning null makes the processor skip to the
     * next extractor.
     */
    fun convert(initialValue: I, source: S) : O?
}
