/*
 * Accepts an NCI only when it is not one of the CellInfo unavailable markers and lies in 0 until
 * MAX_NCI; the source is ignored.
 */
package com.v3d.android.library.radio.radio.processing.validators.nr

import android.os.Build
import android.telephony.CellInfo
import androidx.annotation.RequiresApi

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validator for Nci
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal class NrNciValidator<S> : IndicatorValidator<S, Long> {

    companion object {
        /**
         * Max Nci value
         */
        private const val MAX_NCI: Long = 68719476736L
    }

    /**
     * toInt() keeps only the low 32 bits, so 2147483647 fails here even though it is below
     * MAX_NCI.
     */
    override fun isValid(value: Long, source: S): Boolean =
        // Long.MAX_VALUE and Int.MAX_VALUE mark an unavailable value
        value != CellInfo.UNAVAILABLE_LONG && value.toInt() != CellInfo.UNAVAILABLE && value in 0L until MAX_NCI
}
