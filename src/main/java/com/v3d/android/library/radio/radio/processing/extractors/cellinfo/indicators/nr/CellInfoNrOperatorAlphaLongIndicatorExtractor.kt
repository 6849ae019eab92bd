/*
 * Returns the long operator name of a 5G cell; the field belongs to the general identity type, so
 * no subtype check is needed.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr

import android.os.Build
import android.telephony.CellInfoNr
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor

@RequiresApi(Build.VERSION_CODES.Q)
class CellInfoNrOperatorAlphaLongIndicatorExtractor : IndicatorExtractor<CellInfoNr, CharSequence> {
    override fun extract(source: CellInfoNr): CharSequence? {
        // A null name from the identity passes straight through.
        return source.cellIdentity.operatorAlphaLong
    }
}
