/*
 * Builds one CellInformation from a CellInfoSource by choosing a fill routine from the runtime
 * type of its CellInfo. Each routine runs the matching extractor's processors on the raw object,
 * then copies that extractor's fields into a CellInformation.Builder, so every extractor holds
 * per-call state between those two steps. LTE and NR cells then take any missing NR SS values from
 * the source's SignalStrength. The network type is attached only when its generation agrees with
 * the builder's, and a blank operator name falls back to the ServiceState. Cell timestamps are
 * converted from elapsed-realtime nanoseconds to wall-clock milliseconds.
 */
package com.v3d.android.library.radio.radio.processing.extractors.cellinfo

import android.os.Build
import android.os.SystemClock
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.ServiceState
import android.telephony.SignalStrength

import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.Generation
import com.v3d.android.library.radio.radio.processing.abstracts.Processor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.ServiceStateRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.SignalStrengthNrRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.sources.CellInfoSource

import java.util.concurrent.TimeUnit

/**
 * Holds one extractor per radio technology, plus one for SignalStrength and one for ServiceState.
 * The same extractor instances are reused on every call, which is why getCellInformation is
 * synchronized.
 */
class CellInfoSourceProcessor(
    private val cellInfoGsmExtractor: CellInfoGsmRadioSourceExtractor,
    private val cellInfoWcdmaExtractor: CellInfoWcdmaRadioSourceExtractor,
    private val cellInfoTdscdmaExtractor: CellInfoTdscdmaRadioSourceExtractor,
    private val cellInfoLteExtractor: CellInfoLteRadioSourceExtractor,
    private val cellInfoNrExtractor: CellInfoNrRadioSourceExtractor,
    private val signalStrengthNrExtractor: SignalStrengthNrRadioSourceExtractor,
    private val serviceStateExtractor: ServiceStateRadioSourceExtractor,
) : Processor<CellInfoSource>() {

    private fun fillGsmCellInfo(builder: CellInformation.Builder, cellInfoGsm: CellInfoGsm) {
        // The extractor fields read below describe this cell only after its processors have run
        // here, so this call must stay ahead of the builder block.
        cellInfoGsmExtractor.processors.forEach { p -> p.process(cellInfoGsm) }

        builder.apply {
            setTimestamp(getTimestampMillis(cellInfoGsm))
            setRegistered(cellInfoGsm.isRegistered)
            setTechnology(Generation.GENERATION_2G)
            setOperatorName(cellInfoGsmExtractor.operatorName)
            setMcc(cellInfoGsmExtractor.mcc)
            setMnc(cellInfoGsmExtractor.mnc)
            // A null cell id stays null, and any other value is widened from Int to Long for the
            // builder.
            setCid(cellInfoGsmExtractor.cid?.toLong())
            setLac(cellInfoGsmExtractor.lac)
            setRssiDbm(cellInfoGsmExtractor.rssiDbm)
            setServedSignal(cellInfoGsmExtractor.servedSignal)
            setTimingAdvance(cellInfoGsmExtractor.timingAdvance)
            setAvailableKPIs(cellInfoGsmExtractor.countAvailableKPIs())
        }
    }

    private fun fillLteCellInfo(builder: CellInformation.Builder, cellInfoLte: CellInfoLte) {
        // The processors run before any field is read, in the same order as the GSM path.
        cellInfoLteExtractor.processors.forEach { p -> p.process(cellInfoLte) }

        builder.apply {
            setTimestamp(getTimestampMillis(cellInfoLte))
            setRegistered(cellInfoLte.isRegistered)
            setTechnology(Generation.GENERATION_4G)
            setOperatorName(cellInfoLteExtractor.operatorName)
            setMcc(cellInfoLteExtractor.mcc)
            setMnc(cellInfoLteExtractor.mnc)
            setCid(cellInfoLteExtractor.cid?.toLong())
            setTac(cellInfoLteExtractor.tac)
            setRssiDbm(cellInfoLteExtractor.rssiDbm)
            setServedSignal(cellInfoLteExtractor.servedSignal)
            setServedQuality(cellInfoLteExtractor.servedQuality)
            setCqi(cellInfoLteExtractor.cqi)
            setSnr(cellInfoLteExtractor.snr)
            setPci(cellInfoLteExtractor.pci)
            setENodeB(cellInfoLteExtractor.eNodeB)
            setCid4G(cellInfoLteExtractor.cid4G)
            setTimingAdvance(cellInfoLteExtractor.timingAdvance)
            setEarfcn(cellInfoLteExtractor.earfcn)
            setBand(cellInfoLteExtractor.band)
            setBandwidth(cellInfoLteExtractor.bandwidth)
            setDistanceFromCell(cellInfoLteExtractor.distanceFromCell)
            setAvailableKPIs(cellInfoLteExtractor.countAvailableKPIs())
        }
    }


    private fun fillNrCellInfo(
        builder: CellInformation.Builder,
        cellInfoNr: CellInfoNr
    ) {
        // The processors run before any field is read, in the same order as the other fill
        // routines.
        cellInfoNrExtractor.processors.forEach { p -> p.process(cellInfoNr) }

        builder.apply {
            setTimestamp(getTimestampMillis(cellInfoNr))
            setRegistered(cellInfoNr.isRegistered)
            setTechnology(Generation.GENERATION_5G)
            setOperatorName(cellInfoNrExtractor.operatorName)
            setBand(cellInfoNrExtractor.band)
            setMcc(cellInfoNrExtractor.mcc)
            setMnc(cellInfoNrExtractor.mnc)
            setNrCi(cellInfoNrExtractor.nrCi)
            setNrTac(cellInfoNrExtractor.nrTac)
            setNrCsiRsrp(cellInfoNrExtractor.nrCsiRsrp)
            setNrCsiRsrq(cellInfoNrExtractor.nrCsiRsrq)
            setNrCsiSinr(cellInfoNrExtractor.nrCsiSinr)
            setNrSsRsrp(cellInfoNrExtractor.nrSsRsrp)
            setNrSsRsrq(cellInfoNrExtractor.nrSsRsrq)
            setNrSsSinr(cellInfoNrExtractor.nrSsSinr)
            setNrPci(cellInfoNrExtractor.nrPci)
            setNrArfcn(cellInfoNrExtractor.nrArfcn)
            setAvailableKPIs(cellInfoNrExtractor.countAvailableKPIs())
        }

        // Only a registered NR cell has its values copied into the generic cid, tac, pci, signal,
        // quality and SNR fields. An unregistered NR cell keeps them only in the NR-specific
        // fields set above.
        if (cellInfoNr.isRegistered) {
            builder.apply {
                setCid(cellInfoNrExtractor.nrCi)
                // A missing NR TAC becomes 0 in the generic field, while setNrTac above leaves it
                // null.
                setTac(cellInfoNrExtractor.nrTac ?: 0)
                setPci(cellInfoNrExtractor.nrPci)
                setServedQuality(cellInfoNrExtractor.nrSsRsrq)
                setServedSignal(cellInfoNrExtractor.nrSsRsrp)
                setSnr(cellInfoNrExtractor.nrSsSinr)
            }
        }
    }

    private fun fillSignalStrength(
        builder: CellInformation.Builder,
        signalStrength: SignalStrength?,
    ) {
        // SignalStrength may be null, and it is passed to the processors as is.
        signalStrengthNrExtractor.processors.forEach { p -> p.process(signalStrength) }

        // Each NR SS value comes from SignalStrength only if the cell info left it null, so values
        // from CellInfoNr take precedence. On the LTE path no NR fields were set, so all three
        // come from SignalStrength.
        if (builder.nrSsRsrp == null) {
            builder.setNrSsRsrp(signalStrengthNrExtractor.nrSsRsrp)
        }

        if (builder.nrSsRsrq == null) {
            builder.setNrSsRsrq(signalStrengthNrExtractor.nrSsRsrq)
        }

        if (builder.nrSsSinr == null) {
            builder.setNrSsSinr(signalStrengthNrExtractor.nrSsSinr)
        }
    }

    private fun fillServiceState(
        builder: CellInformation.Builder,
        serviceState: ServiceState?,
    ) {
        serviceStateExtractor.processors.forEach { p -> p.process(serviceState) }

        // This overwrites the operator name with no check of its own. getCellInformation calls it
        // only when the name is still blank.
        builder.setOperatorName(serviceStateExtractor.operatorName)
    }

    private fun fillTdscdmaCellInfo(builder: CellInformation.Builder, cellInfoTdscdma: CellInfoTdscdma) {
        cellInfoTdscdmaExtractor.processors.forEach { p -> p.process(cellInfoTdscdma) }

        builder.setRegistered(cellInfoTdscdma.isRegistered)
        builder.setTimestamp(getTimestampMillis(cellInfoTdscdma))
        // TD-SCDMA is recorded under the same 3G generation as WCDMA.
        builder.setTechnology(Generation.GENERATION_3G)
    }

    private fun fillWcdmaCellInfo(builder: CellInformation.Builder, cellInfoWcdma: CellInfoWcdma) {
        cellInfoWcdmaExtractor.processors.forEach { p -> p.process(cellInfoWcdma) }

        builder.apply {
            setRegistered(cellInfoWcdma.isRegistered)
            setTimestamp(getTimestampMillis(cellInfoWcdma))
            setTechnology(Generation.GENERATION_3G)
            setOperatorName(cellInfoWcdmaExtractor.operatorName)
            setMcc(cellInfoWcdmaExtractor.mcc)
            setMnc(cellInfoWcdmaExtractor.mnc)
            setCid(cellInfoWcdmaExtractor.cid?.toLong())
            setLac(cellInfoWcdmaExtractor.lac)
            setRssiDbm(cellInfoWcdmaExtractor.rssiDbm)
            setPsc(cellInfoWcdmaExtractor.psc)
            setRnc(cellInfoWcdmaExtractor.rnc)
            setServedSignal(cellInfoWcdmaExtractor.servedSignal)
            setServedQuality(cellInfoWcdmaExtractor.servedQuality)
            setAvailableKPIs(cellInfoWcdmaExtractor.countAvailableKPIs())
        }
    }


    // Derives a wall-clock timestamp from the cell info's elapsed-realtime timestamp.
    private fun convertTimestampMillis(cellInfo: CellInfo): Long {
        // CellInfo.timeStamp is in elapsedRealtime nanoseconds, so the age is the elapsed-realtime
        // clock minus it. The age in millis is then subtracted from the current time.
        // Example: an age of 2,000,000,000 ns gives 2000 ms, so 2000 ms is taken off the current
        // time.
        val monotonicDiff: Double =
            System.currentTimeMillis().toDouble() - (TimeUnit.NANOSECONDS.toMillis(
                SystemClock.elapsedRealtimeNanos() - cellInfo.timeStamp
            ))

        return monotonicDiff.toLong()
    }

    /**
     * Every fill routine takes its timestamp through this method.
     */
    private fun getTimestampMillis(cellInfo: CellInfo): Long {
        return convertTimestampMillis(cellInfo)
    }

    /**
     * The shared extractors hold state between their processors running and their fields being
     * read. Without the lock, two concurrent calls could mix values from different cells.
     */
    @Synchronized
    override fun getCellInformation(source: CellInfoSource): CellInformation {
        val cellInfo = source.cellInfo

        val builder = CellInformation.Builder(source.source)

        // cellConnectionStatus exists only from API 28, so on older devices the connection status
        // stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setConnectionStatus(cellInfo.cellConnectionStatus)
        }

        // The first matching type wins. Any other CellInfo type, or a TD-SCDMA or NR cell below
        // API 29, leaves the builder holding only the source and, on API 28 and later, the
        // connection status.
        if (cellInfo is CellInfoGsm) {
            fillGsmCellInfo(builder, cellInfo)
        } else if (cellInfo is CellInfoWcdma) {
            fillWcdmaCellInfo(builder, cellInfo)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma) {
            fillTdscdmaCellInfo(builder, cellInfo)
        } else if (cellInfo is CellInfoLte) {
            fillLteCellInfo(builder, cellInfo)

            // LTE cells also pick up NR SS values from the source's SignalStrength.
            fillSignalStrength(builder, source.signalStrength)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr) {
            fillNrCellInfo(builder, cellInfo)

            // The SignalStrength step runs after fillNrCellInfo so that it fills only the NR SS
            // values the cell info left null.
            fillSignalStrength(builder, source.signalStrength)
        }

        // The network type is attached only when its generation equals the builder's generation.
        // On a mismatch, the network type stays unset.
        if (builder.generation == source.networkType.generation) {
            builder.setNetworkType(source.networkType)
        }

        // An operator name that is null, empty or whitespace-only falls back to the ServiceState
        // value. This includes the TD-SCDMA path, which sets no operator name.
        if (builder.operatorAlphaLong.isNullOrBlank()) {
            fillServiceState(builder, source.serviceState)
        }

        return builder.build()
    }
}
