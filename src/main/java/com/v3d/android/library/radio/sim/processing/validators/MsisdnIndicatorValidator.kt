/*
 * Rejects any string containing an ASCII letter a to z or A to Z; digits, plus signs, spaces and
 * other symbols all pass.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class MsisdnIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, String> {
    override fun isValid(value: String, source: TelephonyManagerWrapper): Boolean = !value.contains("[a-zA-Z]+".toRegex())
}
