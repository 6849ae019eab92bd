package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import android.telephony.CellInfo
import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Check if a CID value is valid
 */
internal class TdscdmaCidValidator<S> : IndicatorValidator<Int, S> {

    companion object

    /**
     * Check if a CID value is valid
     *
     * @param source object source to validate
     * @return `true` if the value is valid
     */
    @RequiresApi(29)
    override fun Int.isValid(source: S): Boolean =
        (this != CellInfo.UNAVAILABLE) && (this <= 268_435_455) && (this > 0)
}
