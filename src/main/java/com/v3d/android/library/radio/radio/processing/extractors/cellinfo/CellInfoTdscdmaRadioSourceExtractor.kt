/*
 * Builds a radio source extractor for TD-SCDMA cell info. The operator name, MCC, MNC, cell
 * identifier and location area code processors go to the base class's named slots; the operator
 * alpha long processor fills the operator name slot. Six further processors are added to the
 * extractor after construction. Every processor is optional and defaults to null.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoTdscdma
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [CellInfoTdscdma]. The TD-SCDMA specific values (CPID, UARFCN, ASU
 * level, dBm, level, RSCP) have no slot of their own; their processors are registered so that
 * processing runs them too.
 */
class CellInfoTdscdmaRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out CharSequence?, out String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, *, out String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, *, out String?>? = null,
    cidRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    lacRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    cpidRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    uarfcnRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    asuLevelRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    dbmRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    levelRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null,
    rscpRadioProcessor: RadioKpiProcessor<CellInfoTdscdma, out Int?, out Int?>? = null
) : RadioSourceExtractor<CellInfoTdscdma>(
    operatorNameRadioProcessor = operatorAlphaLongRadioProcessor,
    mccRadioProcessor = mccRadioProcessor,
    mncRadioProcessor = mncRadioProcessor,
    cidRadioProcessor = cidRadioProcessor,
    lacRadioProcessor = lacRadioProcessor
) {
    /**
     * Kotlin runs this block after the base constructor, so the named slots are set before these
     * six are added. They are added in this order: CPID, UARFCN, ASU level, dBm, level, RSCP.
     */
    init {
        add(cpidRadioProcessor)
        add(uarfcnRadioProcessor)
        add(asuLevelRadioProcessor)
        add(dbmRadioProcessor)
        add(levelRadioProcessor)
        add(rscpRadioProcessor)
    }
}
