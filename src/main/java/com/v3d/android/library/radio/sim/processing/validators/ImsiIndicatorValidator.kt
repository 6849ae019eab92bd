/*
 * Accepts a string only when its length is exactly 15; characters are not checked, so 14 or 16
 * fail while any 15 pass.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class ImsiIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, String> {
    override fun isValid(value: String, source: TelephonyManagerWrapper): Boolean = value.length == 15
}
