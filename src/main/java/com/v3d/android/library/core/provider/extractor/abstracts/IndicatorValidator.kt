package com.v3d.android.library.core.provider.extractor.abstracts

/**
 * Allows KPI checker to define the rules for validating data from private API
 */
interface IndicatorValidator<S, O> {
    /**
     * Called only with a non-null value; false discards it and the next extractor is tried.
     */
    fun isValid(value: O, source: S) : Boolean
}
