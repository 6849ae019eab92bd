/*
 * Accepts any non-negative int except Int.MAX_VALUE, so 0 passes while -1 and 2147483647 both
 * fail.
 */
package com.v3d.android.library.radio.radio.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

class Cid4GValidator<S> : IndicatorValidator<S, Int> {

    override fun isValid(value: Int, source: S): Boolean = value != Int.MAX_VALUE && value >= 0
}
