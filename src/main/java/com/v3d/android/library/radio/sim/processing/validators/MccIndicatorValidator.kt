/*
 * Accepts strings of at most three characters, so a four-character value fails; content is not
 * checked and the source is ignored.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class MccIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, String> {
    override fun isValid(value: String, source: TelephonyManagerWrapper): Boolean = value.length <= 3
}
