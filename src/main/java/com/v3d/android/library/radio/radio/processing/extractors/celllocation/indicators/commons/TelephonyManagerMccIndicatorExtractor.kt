package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.text.TextUtils

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the MCC part of an operator network code.
 */
class TelephonyManagerMccIndicatorExtractor :
    IndicatorExtractor<String, Int> {

    /**
     * This internal method is used to get the MCC from an operator network code.
     * @param operatorNetworkCode String network operator code.
     * @return Int MCC if found, null otherwise.
     */
    internal fun extractMcc(operatorNetworkCode: String): Int? {
        // For "20801" the MCC is the first three digits, giving 208.
        var mcc: String?
        return if (TextUtils.isEmpty(operatorNetworkCode) ||
            operatorNetworkCode.length <= 3
        ) {
            // Codes of three characters or fewer are rejected because no MNC can follow, even
            // though an MCC could be read.
            null
        } else {
            mcc = operatorNetworkCode.let {
                // Any non-digit anywhere in the code rejects it entirely, so "208-01" gives null
                // rather than 208.
                if (TextUtils.isDigitsOnly(
                        it
                    )
                ) {
                    it.substring(
                        0, 3
                    )
                } else {
                    null
                }
            }
            // After the length check the substring always has three characters, so this branch
            // only keeps a null from the digit check.
            mcc = if (!mcc.isNullOrEmpty()) {
                mcc
            } else null
            //If MCC is not null, return it as Int, otherwise return null.
            try {
                mcc?.toInt()
            } catch (nfe: NumberFormatException) {
                null
            }
        }
    }

    override fun extract(source: String): Int? {
        return this.extractMcc(source)
    }
}
