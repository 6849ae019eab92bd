/*
 * Reads the WCDMA ss value by parsing the cell info's toString text, under an API 30 requirement,
 * and returns it as an integer.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma

import android.os.Build
import android.telephony.CellInfoWcdma
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.R)
open class CellInfoWcdmaRssiDbmStringIndicatorExtractor : IndicatorExtractor<CellInfoWcdma, Int> {
    companion object {
        private val ssRegex = Regex("ss=([^ ]*)")
    }

    // Reads the value from the cell info's string form
    override fun extract(source: CellInfoWcdma): Int? {
        val input = source.toString()
        // Text containing ss=-85 gives -85. The first ss= anywhere in the string is the one taken,
        // and no match yields null.
        return ssRegex.find(input)?.groupValues?.getOrNull(1)?.toInt()
    }
}
