package com.v3d.android.library.radio.radio.processing.converters.lte

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter

/**
 * Object used to parse LTE CID and calculate eNodeB from it
 *
 */
class LteENodeBConverter<S : Any> : IndicatorConverter<S, Int, Int> {

    /**
     * Method used to calculate eNodeB value from LTE CID value
     *
     * @param cid LTE CID value
     */
    fun extractENodeB(cid: Int): Int? {
        // Same 28-bit padding as the cid4g converter; wider or negative values give null.
        val binaryStr = java.lang.String.format("%28s", Integer.toBinaryString(cid)).replace(' ', '0')
        return if (binaryStr.length == 28) {
            // Keeps the top 20 of the 28 bits, e.g. 0x0012345 gives 0x123.
            Integer.parseInt(binaryStr.substring(0, 20), 2)
        } else {
            null
        }
    }

    override fun convert(initialValue: Int, source: S): Int? {
        return extractENodeB(initialValue)
    }
}
