/*
 * Accepts every Int given for this indicator, returning true without examining either the value or
 * the TelephonyManagerWrapper source.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class DefaultDataSubscriptionIdIndicatorValidator :
    IndicatorValidator<TelephonyManagerWrapper, Int> {
    override fun isValid(value: Int, source: TelephonyManagerWrapper): Boolean = true
}
