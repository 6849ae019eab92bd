/*
 * Builds a CellInformation snapshot from a CellLocationSource by running the injected extractors
 * over it and copying their results into one builder. Operator codes, operator name and technology
 * are set for every source. Cell identity and signal fields are added only when the cell location
 * is a GsmCellLocation, and the network generation picks which extractors are used. Each
 * extractor's processors are fed the raw input before its getters are read, and that order must be
 * kept when a field is added.
 */
package com.v3d.android.library.radio.radio.processing.extractors.celllocation

import android.telephony.SignalStrength
import android.telephony.gsm.GsmCellLocation

import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.processing.abstracts.Processor
import com.v3d.android.library.radio.radio.processing.sources.CellLocationSource

class CellLocationSourceProcessor(
    val cellLocationGsmSourceExtractor: CellLocationGsmRadioSourceExtractor,
    val cellLocationWcdmaSourceExtractor: CellLocationWcdmaRadioSourceExtractor,
    val cellLocationLteSourceExtractor: CellLocationLteRadioSourceExtractor,
    val signalStrengthGsmSourceExtractor: SignalStrengthGsmRadioSourceExtractor,
    val signalStrengthWcdmaSourceExtractor: SignalStrengthWcdmaRadioSourceExtractor,
    val signalStrengthLteSourceExtractor: SignalStrengthLteRadioSourceExtractor,
    val signalStrengthNrRadioSourceExtractor: SignalStrengthNrRadioSourceExtractor,
    val telephonyManagerSourceExtractor: TelephonyManagerRadioSourceExtractor,
    val serviceStateRadioSourceExtractor: ServiceStateRadioSourceExtractor
    ) : Processor<CellLocationSource>() {

    /**
     * Registration is set to true unconditionally, and each apply block mutates the same builder
     * in turn before build is called once at the end.
     */
    override fun getCellInformation(source: CellLocationSource): CellInformation {
        return CellInformation.Builder(source.source)
            .setRegistered(true)
            .apply {
                val networkOperator = source.networkOperator
                // The network operator string goes through every processor before mcc and mnc are
                // read, so the getters reflect this source rather than an earlier call.
                telephonyManagerSourceExtractor.processors.forEach { it.process(networkOperator) }
                setMcc(telephonyManagerSourceExtractor.mcc)
                    .setMnc(telephonyManagerSourceExtractor.mnc)
                    .setTechnology(source.networkGeneration)
            }
            .apply {
                // The service state follows the same feed-then-read order, and the operator name
                // comes from what its processors extracted.
                serviceStateRadioSourceExtractor.processors.forEach { it.process(source.serviceState) }
                setOperatorName(serviceStateRadioSourceExtractor.operatorName)
            }
            .apply {
                val cellLocation = source.cellLocation

                // Any other cell location type, including null, skips this block, so every cell
                // identity and signal field stays unset while the operator data set above remains.
                if (cellLocation is GsmCellLocation) {
                    val signalStrength = source.signalStrength
                    // For example, GENERATION_3G goes to applyWcdma, which fills cid, lac, psc,
                    // rnc and the three WCDMA signal values.
                    when (source.networkGeneration) {
                        Generation.GENERATION_2G -> applyGsm(this, cellLocation, signalStrength)
                        Generation.GENERATION_3G -> applyWcdma(this, cellLocation, signalStrength)
                        Generation.GENERATION_4G -> {
                            applyLte(this, cellLocation, signalStrength)
                            // A 4G source also gets the NR signal values from the same
                            // SignalStrength; applyNr runs second, so its timestamp replaces the
                            // one applyLte set.
                            applyNr(this, signalStrength)
                        }
                        Generation.GENERATION_5G -> {

                        }
                        Generation.GENERATION_UNKNOWN -> {

                        }
                    }
                }
            }
            .build()

    }

    /**
     * Reads LTE identity and signal values; signalStrength may be null and is passed as is to the
     * signal processors.
     */
    private fun applyLte(builder: CellInformation.Builder, location: GsmCellLocation, signalStrength: SignalStrength?) {
        cellLocationLteSourceExtractor.processors.forEach { it.process(location) }
        signalStrengthLteSourceExtractor.processors.forEach { it.process(signalStrength) }
        builder
            .setTimestamp(System.currentTimeMillis())
            .setCid(cellLocationLteSourceExtractor.cid?.toLong())
            .setTac(cellLocationLteSourceExtractor.tac)
            .setENodeB(cellLocationLteSourceExtractor.eNodeB)
            .setCid4G(cellLocationLteSourceExtractor.cid4G)
            .setRssiDbm(signalStrengthLteSourceExtractor.rssiDbm)
            .setServedSignal(signalStrengthLteSourceExtractor.servedSignal)
            .setServedQuality(signalStrengthLteSourceExtractor.servedQuality)
            .setCqi(signalStrengthLteSourceExtractor.cqi)
            .setSnr(signalStrengthLteSourceExtractor.snr)
    }

    private fun applyNr(builder: CellInformation.Builder, signalStrength: SignalStrength?) {
        signalStrengthNrRadioSourceExtractor.processors.forEach { it.process(signalStrength) }
        builder
            .setTimestamp(System.currentTimeMillis())
            .setNrSsRsrp(signalStrengthNrRadioSourceExtractor.nrSsRsrp)
            .setNrSsRsrq(signalStrengthNrRadioSourceExtractor.nrSsRsrq)
            .setNrSsSinr(signalStrengthNrRadioSourceExtractor.nrSsSinr)
    }

    /**
     * Works like applyLte but for WCDMA: it adds lac, psc and rnc in place of tac and eNodeB, and
     * sets no cqi, snr or cid4G.
     */
    private fun applyWcdma(builder: CellInformation.Builder, location: GsmCellLocation, signalStrength: SignalStrength?) {
        cellLocationWcdmaSourceExtractor.processors.forEach { it.process(location) }
        signalStrengthWcdmaSourceExtractor.processors.forEach { it.process(signalStrength) }
        builder
            .setTimestamp(System.currentTimeMillis())
            .setCid(cellLocationWcdmaSourceExtractor.cid?.toLong())
            .setLac(cellLocationWcdmaSourceExtractor.lac)
            .setPsc(cellLocationWcdmaSourceExtractor.psc)
            .setRnc(cellLocationWcdmaSourceExtractor.rnc)
            .setRssiDbm(signalStrengthWcdmaSourceExtractor.rssiDbm)
            .setServedSignal(signalStrengthWcdmaSourceExtractor.servedSignal)
            .setServedQuality(signalStrengthWcdmaSourceExtractor.servedQuality)
    }

    /**
     * The GSM case sets the fewest fields: cid, lac, rssiDbm and served signal, with no served
     * quality.
     */
    private fun applyGsm(builder: CellInformation.Builder, location: GsmCellLocation, signalStrength: SignalStrength?) {
        cellLocationGsmSourceExtractor.processors.forEach { it.process(location) }
        signalStrengthGsmSourceExtractor.processors.forEach { it.process(signalStrength) }
        builder
            .setTimestamp(System.currentTimeMillis())
            .setCid(cellLocationGsmSourceExtractor.cid?.toLong())
            .setLac(cellLocationGsmSourceExtractor.lac)
            .setRssiDbm(signalStrengthGsmSourceExtractor.rssiDbm)
            .setServedSignal(signalStrengthGsmSourceExtractor.servedSignal)
    }
}
