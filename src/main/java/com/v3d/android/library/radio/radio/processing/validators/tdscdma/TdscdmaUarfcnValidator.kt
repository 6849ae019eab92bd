package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import android.telephony.CellInfo

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Check if an UARFCN value is valid
 */
internal class TdscdmaUarfcnValidator<S> : IndicatorValidator<S, Int> {

    /**
     * Check if an UARFCN value is valid
     *
     * @param source object source to validate
     * @return `true` if the value is valid
     */
    override fun isValid(value: Int, source: S): Boolean = (value != CellInfo.UNAVAILABLE)
}
