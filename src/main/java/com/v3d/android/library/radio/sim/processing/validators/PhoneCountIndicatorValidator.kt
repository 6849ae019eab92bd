/*
 * Accepts any count of zero or more, so 0 and 2 pass while -1 fails; the TelephonyManagerWrapper
 * source is not consulted.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class PhoneCountIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, Int> {
    override fun isValid(value: Int, source: TelephonyManagerWrapper): Boolean = value >= 0
}
