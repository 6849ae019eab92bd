/*
 * Accepts every String given for this indicator, returning true without examining either the value
 * or the TelephonyManagerWrapper source.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class DefaultIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, String> {
    override fun isValid(value: String, source: TelephonyManagerWrapper): Boolean = true
}
