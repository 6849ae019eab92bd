package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.telephony.CellInfoNr

import com.v3d.android.library.radio.radio.model.Band
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.abstracts.RadioSourceExtractor

/**
 * [RadioSourceExtractor] for [android.telephony.CellInfoNr]
 */
class CellInfoNrRadioSourceExtractor(
    operatorAlphaLongRadioProcessor: RadioKpiProcessor<CellInfoNr, CharSequence?, String?>? = null,
    mccRadioProcessor: RadioKpiProcessor<CellInfoNr, String?, String?>? = null,
    mncRadioProcessor: RadioKpiProcessor<CellInfoNr, String?, String?>? = null,
    nrBandRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Band?>? = null,
    nrCiRadioProcessor: RadioKpiProcessor<CellInfoNr, Long?, Long?>? = null,
    nrTacRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    nrPciRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    nrArfcnRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    csiRsrpRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    csiRsrqRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    csiSirnRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    ssRsrpRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    ssRsrqRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null,
    ssSinrRadioProcessor: RadioKpiProcessor<CellInfoNr, Int?, Int?>? = null

) : RadioSourceExtractor<CellInfoNr>(
    operatorAlphaLongRadioProcessor = operatorAlphaLongRadioProcessor,
    mccRadioProcessor = mccRadioProcessor,
    mncRadioProcessor = mncRadioProcessor,
    nrBandRadioProcessor = nrBandRadioProcessor,
    nrCiRadioProcessor = nrCiRadioProcessor,
    nrTacRadioProcessor = nrTacRadioProcessor,
    nrPciRadioProcessor = nrPciRadioProcessor,
    nrArfcnRadioProcessor = nrArfcnRadioProcessor,
    csiRsrpRadioProcessor = csiRsrpRadioProcessor,
    csiRsrqRadioProcessor = csiRsrqRadioProcessor,
    csiSirnRadioProcessor = csiSirnRadioProcessor,
    ssRsrpRadioProcessor = ssRsrpRadioProcessor,
    ssRsrqRadioProcessor = ssRsrqRadioProcessor,
    ssSirnRadioProcessor = ssSinrRadioProcessor)
