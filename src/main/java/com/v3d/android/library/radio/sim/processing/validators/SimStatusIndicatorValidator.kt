/*
 * Accepts every SimStatus value it is given, returning true without examining either the status or
 * the TelephonyManagerWrapper source passed alongside it.
 */
package com.v3d.android.library.radio.sim.processing.validators

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.sim.SimStatus
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper

internal class SimStatusIndicatorValidator : IndicatorValidator<TelephonyManagerWrapper, SimStatus> {
    override fun isValid(value: SimStatus, source: TelephonyManagerWrapper): Boolean = true
}
