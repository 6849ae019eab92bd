package com.v3d.android.library.radio.radio.processing.validators.tdscdma

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator

/**
 * Validate Rscp
 */
internal class TdscdmaRscpValidator<S> : IndicatorValidator<S, Int> {

    /**
     * First and Last reported value through a [TdscdmaRscp] in dBm
     */
    companion object {
        private const val MIN_RSCP = -119
        private const val MAX_RSCP = -23
    }

    /**
     * Validate the Rscp value
     *
     * @param source object source to validate
     */
    override fun isValid(value: Int, source: S): Boolean = value in  MIN_RSCP until MAX_RSCP
}
