/*
 * Accepts every Int, so a KpiProcessor using this validator rejects only null values.
 */
package com.v3d.android.library.core.provider.extractor.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class AutoIntegerValidator<S>: IndicatorValidator<S, Int> {
    override fun isValid(value: Int, source: S) : Boolean {
        return true
    }
}
