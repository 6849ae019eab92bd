package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import android.telephony.CellInfo
import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Check if a CID value is valid
 */
internal class TdscdmaCidValidator<S> : IndicatorValidator<S, Int> {

    companion object {}

    /**
     * Check if a CID value is valid
     *
     * @param source object source to validate
     * @return `true` if the value is valid
     */
    @RequiresApi(29)
    override fun isValid(value: Int, source: S): Boolean =
        (value != CellInfo.UNAVAILABLE) && (value <= 268_435_455) && (value > 0)
}
