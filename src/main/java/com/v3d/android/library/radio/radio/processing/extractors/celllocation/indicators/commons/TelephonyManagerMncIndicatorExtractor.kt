package com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons

import android.text.TextUtils

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

/**
 * This [IndicatorExtractor] implementation will extract the MNC part of an operator network code.
 */
class TelephonyManagerMncIndicatorExtractor :
    IndicatorExtractor<String, Int> {

    /**
     * This internal method is used to get the MNC from an operator network code.
     * @param operatorNetworkCode String network operator code.
     * @return Int MNC if found, null otherwise.
     */
    internal fun extractMnc(operatorNetworkCode: String): Int? {
        // For "20801" the MNC is everything after the third character, giving 1; leading zeros are
        // lost, so "01" and "1" map to the same value.
        var mnc: String?
        return if (TextUtils.isEmpty(operatorNetworkCode) ||
            operatorNetworkCode.length <= 3
        ) {
            null
        } else {
            mnc = operatorNetworkCode.let {
                // Unlike the MCC extractor there is no digit check here; a non-numeric tail is
                // turned into null by the catch below.
                it.substring(3)
            }
            mnc = if (mnc.isNullOrEmpty()) {
                null
            } else {
                mnc
            }
            //If MNC is not null, return it as Int, otherwise return null.
            try {
                mnc?.toInt()
            } catch (nfe: NumberFormatException) {
                null
            }
        }
    }

    override fun extract(source: String): Int? {
        return this.extractMnc(source)
    }
}
