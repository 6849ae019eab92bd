package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object used to parse LTE CID and calculate cid4g from it
 *
 */
class LteCid4GConverter<S : Any> : IndicatorConverter<S, Int, Int> {

    /**
     * Method used to calculate Cid4G value from LTE CID value
     *
     * @param cid LTE CID value
     */
    fun extractCid4G(cid: Int): Int? {
        // Left-pads the binary form to 28 digits; values needing more than 28 bits, including any
        // negative, fail the length check and give null.
        val binaryStr = java.lang.String.format("%28s", Integer.toBinaryString(cid)).replace(' ', '0')
        return if (binaryStr.length == 28) {
            // Keeps the low 8 bits, e.g. 0x0012345 gives 0x45.
            Integer.parseInt(binaryStr.substring(20), 2)
        } else {
            null
        }
    }


    override fun convert(initialValue: Int, source: S): Int? {
        return extractCid4G(initialValue)
    }
}
