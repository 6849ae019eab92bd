/*
 * Gathers up to 31 optional indicator processors for one radio source type T, covering operator
 * name, MCC and MNC, cell, signal and NR values, and registers each of them with the
 * SourceExtractor base at construction. Each public property reads its processor's value and casts
 * it to the indicator's type. The primary constructor defaults every processor to null, while the
 * secondary constructor sets only the operator, MCC, MNC and NR slots and leaves the rest null.
 * Both constructors end in the same init block, so registration is identical either way.
 */
package com.v3d.android.library.radio.radio.processing.abstracts

import com.v3d.android.library.core.provider.extractor.abstracts.SourceExtractor
import com.v3d.android.library.radio.radio.model.Band

public abstract class RadioSourceExtractor<T>(
    @JvmField public val operatorNameRadioProcessor: RadioKpiProcessor<T, out CharSequence?, out String?>? =
        null,
    @JvmField public val mccRadioProcessor: RadioKpiProcessor<T, *, out String?>? = null,
    @JvmField public val mncRadioProcessor: RadioKpiProcessor<T, *, out String?>? = null,
    @JvmField public val cidRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val lacRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val tacRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val rssiDbmRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val pscRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val rncRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val servedSignalRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val servedQualityRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val cqiRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val snrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val pciRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val eNodeBRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val cid4GRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val timingAdvanceRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val earfcnRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val bandwidthRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val distanceFromCellRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val bandRadioProcessor: RadioKpiProcessor<T, out Int?, out Band?>? = null,
    @JvmField public val nrCiRadioProcessor: RadioKpiProcessor<T, out Long?, out Long?>? = null,
    @JvmField public val nrTacRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrSsRsrpRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrSsRsrqRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrSsSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrCsiRsrpRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrCsiRsrqRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrCsiSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrPciSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
    @JvmField public val nrArfcnSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>? = null,
) : SourceExtractor<RadioKpiProcessor<T, *, *>, T>() {
    // Every getter follows one pattern. A null processor gives null through ?., otherwise value is
    // cast with as Type?, which passes a null value through but throws ClassCastException for any
    // other type; the output bound on each constructor parameter matches its cast. The nrPci and
    // nrArfcn getters read the fields named nrPciSinrRadioProcessor and nrArfcnSinrRadioProcessor.
    public val operatorName: String?
        get() = operatorNameRadioProcessor?.value as String?

    public val mcc: String?
        get() = mccRadioProcessor?.value as String?

    public val mnc: String?
        get() = mncRadioProcessor?.value as String?

    public val cid: Int?
        get() = cidRadioProcessor?.value as Int?

    public val lac: Int?
        get() = lacRadioProcessor?.value as Int?

    public val tac: Int?
        get() = tacRadioProcessor?.value as Int?

    public val rssiDbm: Int?
        get() =
            rssiDbmRadioProcessor?.value as Int?

    public val psc: Int?
        get() =
            pscRadioProcessor?.value as Int?

    public val rnc: Int?
        get() =
            rncRadioProcessor?.value as Int?

    public val servedSignal: Int?
        get() =
            servedSignalRadioProcessor?.value as Int?

    public val servedQuality: Int?
        get() =
            servedQualityRadioProcessor?.value as Int?

    public val cqi: Int?
        get() =
            cqiRadioProcessor?.value as Int?

    public val snr: Int?
        get() =
            snrRadioProcessor?.value as Int?

    public val pci: Int?
        get() =
            pciRadioProcessor?.value as Int?

    public val eNodeB: Int?
        get() =
            eNodeBRadioProcessor?.value as Int?

    public val cid4G: Int?
        get() =
            cid4GRadioProcessor?.value as Int?

    public val timingAdvance: Int?
        get() =
            timingAdvanceRadioProcessor?.value as Int?

    public val earfcn: Int?
        get() =
            earfcnRadioProcessor?.value as Int?

    public val bandwidth: Int?
        get() =
            bandwidthRadioProcessor?.value as Int?

    public val distanceFromCell: Int?
        get() =
            distanceFromCellRadioProcessor?.value as Int?

    public val band: Band?
        get() =
            bandRadioProcessor?.value as Band?

    public val nrCi: Long?
        get() =
            nrCiRadioProcessor?.value as Long?

    public val nrTac: Int?
        get() =
            nrTacRadioProcessor?.value as Int?

    public val nrSsRsrp: Int?
        get() =
            nrSsRsrpRadioProcessor?.value as Int?

    public val nrSsRsrq: Int?
        get() =
            nrSsRsrqRadioProcessor?.value as Int?

    public val nrSsSinr: Int?
        get() =
            nrSsSinrRadioProcessor?.value as Int?

    public val nrCsiRsrp: Int?
        get() =
            nrCsiRsrpRadioProcessor?.value as Int?

    public val nrCsiRsrq: Int?
        get() =
            nrCsiRsrqRadioProcessor?.value as Int?

    public val nrCsiSinr: Int?
        get() =
            nrCsiSinrRadioProcessor?.value as Int?

    public val nrPci: Int?
        get() =
            nrPciSinrRadioProcessor?.value as Int?

    public val nrArfcn: Int?
        get() =
            nrArfcnSinrRadioProcessor?.value as Int?

    init {
        // Init runs after the primary-constructor properties are assigned, so each field already
        // holds the caller's processor or null. Each of the 31 fields is passed to add exactly
        // once, null values included, in the same order as the constructor parameters.
        add(operatorNameRadioProcessor)
        add(mccRadioProcessor)
        add(mncRadioProcessor)
        // The secondary constructor never sets the 17 fields from cid through distanceFromCell, so
        // for such extractors these calls receive null and the matching getters return null.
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

        // The secondary constructor fills this slot from its nrBandRadioProcessor argument, so for
        // those extractors band holds whatever that NR processor outputs.
        add(bandRadioProcessor)
        // This is the only Long-typed slot; the nrCi getter casts to Long?, so a processor
        // emitting Int here would fail the cast.
        add(nrCiRadioProcessor)
        add(nrTacRadioProcessor)

        add(nrSsRsrpRadioProcessor)
        add(nrSsRsrqRadioProcessor)
        add(nrSsSinrRadioProcessor)

        // The CSI fields are separate nullable parameters, so any one of the three can be
        // registered while the others stay null.
        add(nrCsiRsrpRadioProcessor)
        add(nrCsiRsrqRadioProcessor)
        add(nrCsiSinrRadioProcessor)

        // These two slots back the nrPci and nrArfcn getters despite their field names.
        add(nrPciSinrRadioProcessor)
        // A new processor field needs both a constructor parameter and an add call here, or it is
        // not registered with SourceExtractor.
        add(nrArfcnSinrRadioProcessor)
    }

    /**
     * Constructor for extractors that only provide operator, MCC, MNC and NR processors;
     * all other processors are left unset.
     */
    public constructor(
        operatorNameRadioProcessor: RadioKpiProcessor<T, out CharSequence?, out String?>?,
        mccRadioProcessor: RadioKpiProcessor<T, *, out String?>?,
        mncRadioProcessor: RadioKpiProcessor<T, *, out String?>?,
        nrBandRadioProcessor: RadioKpiProcessor<T, out Int?, out Band?>?,
        nrCiRadioProcessor: RadioKpiProcessor<T, out Long?, out Long?>?,
        nrTacRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrPciSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrArfcnSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrCsiRsrpRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrCsiRsrqRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrCsiSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrSsRsrpRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrSsRsrqRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
        nrSsSinrRadioProcessor: RadioKpiProcessor<T, out Int?, out Int?>?,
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
