package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoNr

import com.v3d.android.library.radio.radio.model.Band
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [android.telephony.CellInfoNr]
 */
class CellInfoNrRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoNr, out CharSequence?, out String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoNr, out String?, out String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoNr, out String?, out String?>? = null,
    nrBandRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Band?>? = null,
    nrCiRadioProcessor: RadioKpiProcessor<CellInfoNr, out Long?, out Long?>? = null,
    nrTacRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    nrPciRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    nrArfcnRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    csiRsrpRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    csiRsrqRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    csiSirnRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    ssRsrpRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    ssRsrqRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null,
    ssSinrRadioProcessor: RadioKpiProcessor<CellInfoNr, out Int?, out Int?>? = null

) : RadioSourceExtractor<CellInfoNr>(
    operatorNameRadioProcessor = operatorAlphaLongRadioProcessor,
    mccRadioProcessor = mccRadioProcessor,
    mncRadioProcessor = mncRadioProcessor,
    nrBandRadioProcessor = nrBandRadioProcessor,
    nrCiRadioProcessor = nrCiRadioProcessor,
    nrTacRadioProcessor = nrTacRadioProcessor,
    nrPciSinrRadioProcessor = nrPciRadioProcessor,
    nrArfcnSinrRadioProcessor = nrArfcnRadioProcessor,
    nrCsiRsrpRadioProcessor = csiRsrpRadioProcessor,
    nrCsiRsrqRadioProcessor = csiRsrqRadioProcessor,
    nrCsiSinrRadioProcessor = csiSirnRadioProcessor,
    nrSsRsrpRadioProcessor = ssRsrpRadioProcessor,
    nrSsRsrqRadioProcessor = ssRsrqRadioProcessor,
    nrSsSinrRadioProcessor = ssSinrRadioProcessor)
