package com.v3d.android.library.radio.radio.processing.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.SourceExtractor
import com.v3d.android.library.radio.radio.model.Band

/**
 * Every processor is optional. A KPI whose processor is left null reads as null from its getter,
 * so subclasses set only the ones their source can provide.
 */
public abstract class RadioSourceExtractor<T>(
    @JvmField public val operatorNameRadioProcessor: RadioKpiProcessor<T, CharSequence, String>? =
        null,
    @JvmField public val mccRadioProcessor: RadioKpiProcessor<T, *, String>? = null,
    @JvmField public val mncRadioProcessor: RadioKpiProcessor<T, *, String>? = null,
    @JvmField public val cidRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val lacRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val tacRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val rssiDbmRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val pscRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val rncRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val servedSignalRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val servedQualityRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val cqiRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val snrRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val pciRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val eNodeBRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val cid4GRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val timingAdvanceRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val earfcnRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val bandwidthRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val distanceFromCellRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val bandRadioProcessor: RadioKpiProcessor<T, Int, Band>? = null,
    @JvmField public val nrCiRadioProcessor: RadioKpiProcessor<T, Long, Long>? = null,
    @JvmField public val nrTacRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrSsRsrpRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrSsRsrqRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrSsSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrCsiRsrpRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrCsiRsrqRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrCsiSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrPciSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
    @JvmField public val nrArfcnSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>? = null,
) : SourceExtractor<RadioKpiProcessor<T, *, *>, T>() {
    // Each getter asks its processor again on every read; nothing is cached here. The `as T?`
    // casts pass null through, but a non-null value of another type throws ClassCastException. The
    // declared output type of each processor is what keeps these casts valid.
    public val operatorName: String?
        get() = operatorNameRadioProcessor?.getValue() as String?

    public val mcc: String?
        get() = mccRadioProcessor?.getValue() as String?

    public val mnc: String?
        get() = mncRadioProcessor?.getValue() as String?

    public val cid: Int?
        get() = cidRadioProcessor?.getValue() as Int?

    public val lac: Int?
        get() = lacRadioProcessor?.getValue() as Int?

    public val tac: Int?
        get() = tacRadioProcessor?.getValue() as Int?

    public val rssiDbm: Int?
        get() =
            rssiDbmRadioProcessor?.getValue() as Int?

    public val psc: Int?
        get() =
            pscRadioProcessor?.getValue() as Int?

    public val rnc: Int?
        get() =
            rncRadioProcessor?.getValue() as Int?

    public val servedSignal: Int?
        get() =
            servedSignalRadioProcessor?.getValue() as Int?

    public val servedQuality: Int?
        get() =
            servedQualityRadioProcessor?.getValue() as Int?

    public val cqi: Int?
        get() =
            cqiRadioProcessor?.getValue() as Int?

    public val snr: Int?
        get() =
            snrRadioProcessor?.getValue() as Int?

    public val pci: Int?
        get() =
            pciRadioProcessor?.getValue() as Int?

    public val eNodeB: Int?
        get() =
            eNodeBRadioProcessor?.getValue() as Int?

    public val cid4G: Int?
        get() =
            cid4GRadioProcessor?.getValue() as Int?

    public val timingAdvance: Int?
        get() =
            timingAdvanceRadioProcessor?.getValue() as Int?

    public val earfcn: Int?
        get() =
            earfcnRadioProcessor?.getValue() as Int?

    public val bandwidth: Int?
        get() =
            bandwidthRadioProcessor?.getValue() as Int?

    public val distanceFromCell: Int?
        get() =
            distanceFromCellRadioProcessor?.getValue() as Int?

    public val band: Band?
        get() =
            bandRadioProcessor?.getValue() as Band?

    public val nrCi: Long?
        get() =
            nrCiRadioProcessor?.getValue() as Long?

    public val nrTac: Int?
        get() =
            nrTacRadioProcessor?.getValue() as Int?

    public val nrSsRsrp: Int?
        get() =
            nrSsRsrpRadioProcessor?.getValue() as Int?

    public val nrSsRsrq: Int?
        get() =
            nrSsRsrqRadioProcessor?.getValue() as Int?

    public val nrSsSinr: Int?
        get() =
            nrSsSinrRadioProcessor?.getValue() as Int?

    public val nrCsiRsrp: Int?
        get() =
            nrCsiRsrpRadioProcessor?.getValue() as Int?

    public val nrCsiRsrq: Int?
        get() =
            nrCsiRsrqRadioProcessor?.getValue() as Int?

    public val nrCsiSinr: Int?
        get() =
            nrCsiSinrRadioProcessor?.getValue() as Int?

    public val nrPci: Int?
        get() =
            nrPciSinrRadioProcessor?.getValue() as Int?

    public val nrArfcn: Int?
        get() =
            nrArfcnSinrRadioProcessor?.getValue() as Int?

    init {
        // Init runs after the primary constructor has assigned every property, so all processors
        // can be registered here. Arguments left at null are passed to add as well. The order of
        // these calls is the order in which they are registered with SourceExtractor.
        add(operatorNameRadioProcessor)
        add(mccRadioProcessor)
        add(mncRadioProcessor)
        add(cidRadioProcessor)
        add(lacRadioProcessor)
        add(tacRadioProcessor)
        add(rssiDbmRadioProcessor)
        add(pscRadioProcessor)
        add(rncRadioProcessor)
        add(servedSignalRadioProcessor)
        add(servedQualityRadioProcessor)
        add(cqiRadioProcessor)
        add(snrRadioProcessor)
        add(pciRadioProcessor)
        add(eNodeBRadioProcessor)
        add(cid4GRadioProcessor)
        add(timingAdvanceRadioProcessor)
        add(earfcnRadioProcessor)
        add(bandwidthRadioProcessor)
        add(distanceFromCellRadioProcessor)

        // The secondary constructor passes its nrBandRadioProcessor here, so band also carries the
        // value that constructor was given for NR.
        add(bandRadioProcessor)
        // nrCi is the only Long KPI, since its processor is typed Long to Long.
        add(nrCiRadioProcessor)
        add(nrTacRadioProcessor)

        add(nrSsRsrpRadioProcessor)
        add(nrSsRsrqRadioProcessor)
        add(nrSsSinrRadioProcessor)

        add(nrCsiRsrpRadioProcessor)
        add(nrCsiRsrqRadioProcessor)
        add(nrCsiSinrRadioProcessor)

        // This processor backs the nrPci getter, and the next one backs nrArfcn, despite the Sinr
        // in their names.
        add(nrPciSinrRadioProcessor)
        add(nrArfcnSinrRadioProcessor)
    }

    /**
     * Constructor for extractors that only provide operator, MCC, MNC and NR processors;
     * all other processors are left unset.
     */
    public constructor(
        operatorNameRadioProcessor: RadioKpiProcessor<T, CharSequence, String>?,
        mccRadioProcessor: RadioKpiProcessor<T, *, String>?,
        mncRadioProcessor: RadioKpiProcessor<T, *, String>?,
        nrBandRadioProcessor: RadioKpiProcessor<T, Int, Band>?,
        nrCiRadioProcessor: RadioKpiProcessor<T, Long, Long>?,
        nrTacRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrPciSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrArfcnSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrCsiRsrpRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrCsiRsrqRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrCsiSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrSsRsrpRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrSsRsrqRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
        nrSsSinrRadioProcessor: RadioKpiProcessor<T, Int, Int>?,
    ) : this(
        operatorNameRadioProcessor = operatorNameRadioProcessor,
        mccRadioProcessor = mccRadioProcessor,
        mncRadioProcessor = mncRadioProcessor,
        bandRadioProcessor = nrBandRadioProcessor,
        nrCiRadioProcessor = nrCiRadioProcessor,
        nrTacRadioProcessor = nrTacRadioProcessor,
        nrPciSinrRadioProcessor = nrPciSinrRadioProcessor,
        nrArfcnSinrRadioProcessor = nrArfcnSinrRadioProcessor,
        nrCsiRsrpRadioProcessor = nrCsiRsrpRadioProcessor,
        nrCsiRsrqRadioProcessor = nrCsiRsrqRadioProcessor,
        nrCsiSinrRadioProcessor = nrCsiSinrRadioProcessor,
        nrSsRsrpRadioProcessor = nrSsRsrpRadioProcessor,
        nrSsRsrqRadioProcessor = nrSsRsrqRadioProcessor,
        nrSsSinrRadioProcessor = nrSsSinrRadioProcessor,
    )
}
