/*
 * Accepts levels 0 through 4, since `until 5` excludes 5; negative values fail and the source is
 * ignored.
 */
package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * For the value from 0 to 4
 */
internal class TdscdmaLevelValidator<S> : IndicatorValidator<S, Int> {

    companion object {}

    override fun isValid(value: Int, source: S): Boolean = value in 0 until 5
}
