package com.v3d.android.library.radio.radio.model

/**
 * Immutable snapshot of one cell. Every measurement is nullable, and null means the value was not
 * known. Only source, connectionStatus, registered, generation, availableKPIs and timestamp are
 * always set. Use Builder to assemble one field by field.
 */
class CellInformation(
    val source: Source,
    val connectionStatus: Int,
    val registered: Boolean,
    val generation: Generation,
    val networkType: NetworkType?,
    val availableKPIs: Int,
    val operatorAlphaLong: String?,
    val mcc: String?,
    val mnc: String?,
    val cid: Long?,
    val lac: Int?,
    val tac: Int?,
    val rssiDbm: Int?,
    val psc: Int?,
    val rnc: Int?,
    val servedSignal: Int?,
    val servedQuality: Int?,
    val cqi: Int?,
    val snr: Int?,
    val pci: Int?,
    val eNodeB: Int?,
    val cid4G: Int?,
    val timingAdvance: Int?,
    val earfcn: Int?,
    val bandwidth: Int?,
    val distanceFromCell: Int?,
    val band: Band?,

    // 5G fields
    val nrCi: Long?,
    val nrTac: Int?,
    val nrSsRsrp: Int?,
    val nrSsRsrq: Int?,
    val nrSsSinr: Int?,
    val nrCsiRsrp: Int?,
    val nrCsiRsrq: Int?,
    val nrCsiSinr: Int?,
    val nrPci: Int?,
    val nrArfcn: Int?,

    // information
    val timestamp: Long,
) {

    /**
     * Get this cell's nrCi for Nr, cid otherwise
     */
    val cellIdentifier: Long? = nrCi ?: cid

    /**
     * Get this cell's nrTac for Nr, tac otherwise, lac otherwise
     */
    val lacTac: Int? = nrTac ?: tac ?: lac

    /**
     * Get this cell's primaryScramblingCode for UMTS, physicalCellIdentifier otherwise
     */
    val pscPci: Int? = psc ?: pci

    /**
     * Tells whether this instance is valid. We consider a cell valid if any of these
     * is fulfilled :
     *   * it has a cell identifier + a lac/tac + mcc + mnc
     *   * it's a 5G cell
     */
    val isValid = generation == Generation.GENERATION_5G ||
            mcc != null && mnc != null && cellIdentifier != null && lacTac != null


    /**
     * Empty cell. Its source is NOT_AVAILABLE, its status is Int.MAX_VALUE and it is not
     * registered. It carries the same defaults as Builder, including an availableKPIs of 4, and is
     * stamped with the current time. It is not valid, because its generation is unknown and its
     * identifiers are all null.
     */
    constructor() : this(
        Source.NOT_AVAILABLE, Int.MAX_VALUE, false, Generation.GENERATION_UNKNOWN, null, 4,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null,
        System.currentTimeMillis()
    )

    /**
     * Only for logs and debugging. It uses the legacy "m" prefixed names and leaves out
     * connectionStatus, registered, networkType, the derived values and timestamp. Nothing should
     * parse this text.
     */
    override fun toString(): String {
        return "CellInformation{" +
                "mSource=" + source +
                ", mTechnology=" + generation +
                ", availableKPIs=" + availableKPIs +
                ", mOperatorAlphaLong=" + operatorAlphaLong +
                ", mMcc=" + mcc +
                ", mMnc=" + mnc +
                ", mCid=" + cid +
                ", mLac=" + lac +
                ", mTac=" + tac +
                ", mRssiDbm=" + rssiDbm +
                ", mPsc=" + psc +
                ", mRnc=" + rnc +
                ", mServedSignal=" + servedSignal +
                ", mServedQuality=" + servedQuality +
                ", mCqi=" + cqi +
                ", mSnr=" + snr +
                ", mPci=" + pci +
                ", mENodeB=" + eNodeB +
                ", mCid4G=" + cid4G +
                ", mTimingAdvance=" + timingAdvance +
                ", mEarfcn=" + earfcn +
                ", mBandwidth=" + bandwidth +
                ", mDistanceFromCell=" + distanceFromCell +
                ", mBand=" + band +
                ", mNrCi=" + nrCi +
                ", mNrTac=" + nrTac +
                ", mNrCsiRsrp=" + nrCsiRsrp +
                ", mNrCsiRsrq=" + nrCsiRsrq +
                ", mNrCsiSinr=" + nrCsiSinr +
                ", mNrSsRsrp=" + nrSsRsrp +
                ", mNrSsRsrq=" + nrSsRsrq +
                ", mNrSsSinr=" + nrSsSinr +
                ", mNrPci=" + nrPci +
                ", mNrArfcn=" + nrArfcn +
                "}"
    }

    /**
     * Provides different values for the source field.
     */
    enum class Source {
        /**
         * The label strings come from the string property, not from name. For example,
         * CELL_LOCATION_SIGNAL_STRENGTH gives "CELL_LOCATION_PLUS_SIGNAL_STRENGTH" and
         * NOT_AVAILABLE gives "N/A".
         */
        NOT_AVAILABLE, CELL_INFO, CELL_LOCATION, CELL_LOCATION_SIGNAL_STRENGTH,
        MULTIPLE;

        /**
         * Get a string describing the source
         */
        val string: String
            get() = when (this) {
                // The when covers every constant with no else branch. Adding a constant will not
                // compile until it is given a label here.
                CELL_INFO -> "CELL_INFO"
                CELL_LOCATION -> "CELL_LOCATION"
                CELL_LOCATION_SIGNAL_STRENGTH -> "CELL_LOCATION_PLUS_SIGNAL_STRENGTH"
                MULTIPLE -> "MULTIPLE"
                NOT_AVAILABLE -> "N/A"
            }
    }

    /**
     * The builder of [CellInformation], this is used to construct a cell by putting only mandatory args
     *
     */
    class Builder(
        source: Source,
        connectionStatus: Int = Int.MAX_VALUE,
        registered: Boolean = false,
        generation: Generation = Generation.GENERATION_UNKNOWN,
        networkType: NetworkType? = null,
        operatorAlphaLong: String? = null,
        mcc: String? = null,
        mnc: String? = null,
        cid: Long? = null,
        lac: Int? = null,
        tac: Int? = null,
        rssiDbm: Int? = null,
        psc: Int? = null,
        rnc: Int? = null,
        servedSignal: Int? = null,
        servedQuality: Int? = null,
        cqi: Int? = null,
        snr: Int? = null,
        pci: Int? = null,
        eNodeB: Int? = null,
        cid4G: Int? = null,
        timingAdvance: Int? = null,
        earfcn: Int? = null,
        distanceFromCell: Int? = null,
        bandwidth: Int? = null,
        band: Band? = null,

        // 5G fields
        nrCi: Long? = null,
        nrTac: Int? = null,
        nrSsRsrp: Int? = null,
        nrSsRsrq: Int? = null,
        nrSsSinr: Int? = null,
        nrCsiRsrp: Int? = null,
        nrCsiRsrq: Int? = null,
        nrCsiSinr: Int? = null,
        nrPci: Int? = null,
        nrArfcn: Int? = null,

        // informations
        timestamp: Long = System.currentTimeMillis(),
        availableKPIs: Int = 4
    ) {
        /**
         * The source of this information. See [Source] for more
         * */
        var source: Source = source
            /**
             * All fields are read-only from outside. They change only through the constructor or
             * the set methods, so availableKPIs stays in step with the nullable fields.
             */
            private set

        /**
         * Get the connection status of this cell
         */
        var connectionStatus: Int = connectionStatus
            private set

        /**
         * Get whether this cell is registered
         */
        var registered: Boolean = registered
            private set

        /**
         * Get the technology used by this cell
         */
        var generation: Generation = generation
            private set

        /**
         * Get the network type used by this cell (CDMA, UMTS, LTE...)
         */
        var networkType: NetworkType? = networkType
            private set

        /**
         * Get the long String naming the operator
         */
        var operatorAlphaLong: String? = operatorAlphaLong
            private set

        /**
         * Get this cell's Mobile Country Code
         */
        var mcc = mcc
            private set

        /**
         * Get this cell's Mobile Network Code
         */
        var mnc = mnc
            private set

        /**
         * Get this cell's cid or null if unknown or the cell is CDMA
         */
        var cid = cid
            private set

        /**
         * Get this cell's lac for GSM and UMTS, null otherwise
         */
        var lac = lac
            private set

        /**
         * Get this cell's tac for LTE, null otherwise
         */
        var tac = tac
            private set

        /**
         * Get this cell's signal strength in DbM
         */
        var rssiDbm = rssiDbm
            private set

        /**
         * Get this cell's primaryScramblingCode for UMTS, null otherwise
         */
        var psc = psc
            private set

        /**
         * Get this cell's rnc for UMTS, null otherwise
         */
        var rnc = rnc
            private set

        /**
         * Get this cell's servedSignal or null if unknown
         */
        var servedSignal = servedSignal
            private set

        /**
         * Get this cell's servedQuality or null if unknown
         */
        var servedQuality = servedQuality
            private set

        /**
         * Get the CQI Channel Quality Indicator of this cell or null if unknown
         */
        var cqi = cqi
            private set

        /**
         * Get the SNR Signal to noise ratio of this cell
         */
        var snr = snr
            private set

        /**
         * Get the PCI Physical cell identifier of this cell or null if unknown
         */
        var pci = pci
            private set

        /**
         * Get the eNodeB of this cell or null if unknown
         */
        var eNodeB = eNodeB
            private set

        /**
         * Get the 4G cid of this cell or null if unknown
         */
        var cid4G: Int? = cid4G
            private set

        /**
         * Get this cell's timing advance
         */
        var timingAdvance = timingAdvance
            private set

        /**
         * Get this cell's earfcn
         */
        var earfcn = earfcn
            private set

        /**
         * Get this cell's distanceFromCell
         */
        var distanceFromCell = distanceFromCell
            private set

        /**
         * Get this cell's bandwidth or null if unknown
         */
        var bandwidth = bandwidth
            private set

        /**
         * Get this cell's band
         */
        var band: Band? = band
            private set

        /**
         * Get this cell's nrCi
         */
        var nrCi = nrCi
            private set

        /**
         * Get this cell's nrTac
         */
        var nrTac = nrTac
            private set

        /**
         * Get this cell's nrSsRsrp
         */
        var nrSsRsrp = nrSsRsrp
            private set

        /**
         * Get this cell's nrSsRsrq
         */
        var nrSsRsrq = nrSsRsrq
            private set

        /**
         * Get this cell's nrSsSinr
         */
        var nrSsSinr = nrSsSinr
            private set

        /**
         * Get this cell's nrCsiRsrp
         */
        var nrCsiRsrp = nrCsiRsrp
            private set

        /**
         * Get this cell's nrCsiRsrq
         */
        var nrCsiRsrq = nrCsiRsrq
            private set

        /**
         * Get this cell's nrCsiSinr
         */
        var nrCsiSinr = nrCsiSinr
            private set

        /**
         * Get this cell's nrPci
         */
        var nrPci = nrPci
            private set

        /**
         * Get this cell's nrarfcn
         */
        var nrArfcn = nrArfcn
            private set

        /**
         * Get the time in millis when this cell was computed
         */
        var timestamp: Long = timestamp
            private set

        /**
         * Get the amount of filled values of this instance. Each setter of a nullable value
         * increments it when a value is set where none was and decrements it when a known value is
         * cleared.
         */
        var availableKPIs: Int = availableKPIs
            private set

        /**
         * Copies an existing cell so it can be edited. availableKPIs is carried over unchanged
         * rather than recounted, so later set calls adjust the count from the original's value.
         */
        constructor(cellInformation: CellInformation) : this(
            cellInformation.source,
            cellInformation.connectionStatus,
            cellInformation.registered,
            cellInformation.generation,
            cellInformation.networkType,
            cellInformation.operatorAlphaLong,
            cellInformation.mcc,
            cellInformation.mnc,
            cellInformation.cid,
            cellInformation.lac,
            cellInformation.tac,
            cellInformation.rssiDbm,
            cellInformation.psc,
            cellInformation.rnc,
            cellInformation.servedSignal,
            cellInformation.servedQuality,
            cellInformation.cqi,
            cellInformation.snr,
            cellInformation.pci,
            cellInformation.eNodeB,
            cellInformation.cid4G,
            cellInformation.timingAdvance,
            cellInformation.earfcn,
            cellInformation.distanceFromCell,
            cellInformation.bandwidth,
            cellInformation.band,
            cellInformation.nrCi,
            cellInformation.nrTac,
            cellInformation.nrSsRsrp,
            cellInformation.nrSsRsrq,
            cellInformation.nrSsSinr,
            cellInformation.nrCsiRsrp,
            cellInformation.nrCsiRsrq,
            cellInformation.nrCsiSinr,
            cellInformation.nrPci,
            cellInformation.nrArfcn,
            cellInformation.timestamp,
            cellInformation.availableKPIs
        )

        /**
         * The arguments are positional and follow CellInformation's parameter order, not
         * Builder's. Here availableKPIs comes sixth and bandwidth comes before distanceFromCell.
         * Builder's constructor puts distanceFromCell before bandwidth and takes availableKPIs
         * last. Several neighbours share the same type, so a swap would still compile and silently
         * mix the values up. Each call makes a new instance, so the builder can be reused
         * afterwards.
         */
        fun build() = CellInformation(
            source, connectionStatus, registered, generation, networkType,
            availableKPIs, operatorAlphaLong, mcc, mnc, cid,
            lac, tac, rssiDbm, psc, rnc, servedSignal, servedQuality,
            cqi, snr, pci, eNodeB, cid4G, timingAdvance, earfcn, bandwidth,
            distanceFromCell, band, nrCi, nrTac, nrSsRsrp, nrSsRsrq,
            nrSsSinr, nrCsiRsrp, nrCsiRsrq, nrCsiSinr, nrPci, nrArfcn, timestamp
        )

        /**
         * Overwrites the counter directly, with no check against the fields. Any set call made
         * afterwards still adds or subtracts from this value.
         */
        fun setAvailableKPIs(availableKPIs: Int): Builder {
            this.availableKPIs = availableKPIs
            return this
        }

        /**
         * Every nullable set method follows this pattern. It records whether a value was present
         * before replacing it. A non-null argument adds 1 only if no value was present. A null
         * argument subtracts 1 only if a value was present. Otherwise the count is left alone. For
         * example, starting at 4, setBand(x) gives 5, setBand(null) gives 4, and a second
         * setBand(null) stays at 4.
         */
        fun setBand(band: Band?): Builder {
            val knownValue = this.band != null
            this.band = band
            // The "known" check must be read before the assignment on the previous line. Reading
            // it afterwards would test the new value and miscount when a value is cleared.
            availableKPIs += if (band != null && !knownValue) 1 else if (band == null && knownValue) -1 else 0
            return this
        }

        fun setBandwidth(bandwidth: Int?): Builder {
            val knownValue = this.bandwidth != null
            this.bandwidth = bandwidth
            availableKPIs += if (bandwidth != null && !knownValue) 1 else if (bandwidth == null && knownValue) -1 else 0
            return this
        }

        fun setCid(cid: Long?): Builder {
            val knownValue = this.cid != null
            this.cid = cid
            availableKPIs += if (cid != null && !knownValue) 1 else if (cid == null && knownValue) -1 else 0
            return this
        }

        fun setCid4G(cid4G: Int?): Builder {
            val knownValue = this.cid4G != null
            this.cid4G = cid4G
            availableKPIs += if (cid4G != null && !knownValue) 1 else if (cid4G == null && knownValue) -1 else 0
            return this
        }

        /**
         * Non-nullable fields such as connection status, registration, source, technology and
         * timestamp never change availableKPIs.
         */
        fun setConnectionStatus(connectionStatus: Int): Builder {
            this.connectionStatus = connectionStatus
            return this
        }

        fun setCqi(cqi: Int?): Builder {
            val knownValue = this.cqi != null
            this.cqi = cqi
            availableKPIs += if (cqi != null && !knownValue) 1 else if (cqi == null && knownValue) -1 else 0
            return this
        }

        fun setDistanceFromCell(distanceFromCell: Int?): Builder {
            val knownValue = this.distanceFromCell != null
            this.distanceFromCell = distanceFromCell
            availableKPIs += if (distanceFromCell != null && !knownValue) 1 else if (distanceFromCell == null && knownValue) -1 else 0
            return this
        }

        fun setENodeB(eNodeB: Int?): Builder {
            val knownValue = this.eNodeB != null
            this.eNodeB = eNodeB
            availableKPIs += if (eNodeB != null && !knownValue) 1 else if (eNodeB == null && knownValue) -1 else 0
            return this
        }

        fun setEarfcn(earfcn: Int?): Builder {
            val knownValue = this.earfcn != null
            this.earfcn = earfcn
            availableKPIs += if (earfcn != null && !knownValue) 1 else if (earfcn == null && knownValue) -1 else 0
            return this
        }

        fun setLac(lac: Int?): Builder {
            val knownValue = this.lac != null
            this.lac = lac
            availableKPIs += if (lac != null && !knownValue) 1 else if (lac == null && knownValue) -1 else 0
            return this
        }

        fun setMcc(mcc: String?): Builder {
            val knownValue = this.mcc != null
            this.mcc = mcc
            availableKPIs += if (mcc != null && !knownValue) 1 else if (mcc == null && knownValue) -1 else 0
            return this
        }

        fun setMnc(mnc: String?): Builder {
            val knownValue = this.mnc != null
            this.mnc = mnc
            availableKPIs += if (mnc != null && !knownValue) 1 else if (mnc == null && knownValue) -1 else 0
            return this
        }

        fun setNetworkType(networkType: NetworkType?): Builder {
            val knownValue = this.networkType != null
            this.networkType = networkType
            availableKPIs += if (networkType != null && !knownValue) 1 else if (networkType == null && knownValue) -1 else 0
            return this
        }

        fun setNrArfcn(nrArfcn: Int?): Builder {
            val knownValue = this.nrArfcn != null
            this.nrArfcn = nrArfcn
            availableKPIs += if (nrArfcn != null && !knownValue) 1 else if (nrArfcn == null && knownValue) -1 else 0
            return this
        }

        fun setNrCi(nrCi: Long?): Builder {
            val knownValue = this.nrCi != null
            this.nrCi = nrCi
            availableKPIs += if (nrCi != null && !knownValue) 1 else if (nrCi == null && knownValue) -1 else 0
            return this
        }


        fun setNrCsiRsrp(nrCsiRsrp: Int?): Builder {
            val knownValue = this.nrCsiRsrp != null
            this.nrCsiRsrp = nrCsiRsrp
            availableKPIs += if (nrCsiRsrp != null && !knownValue) 1 else if (nrCsiRsrp == null && knownValue) -1 else 0
            return this
        }

        fun setNrCsiRsrq(nrCsiRsrq: Int?): Builder {
            val knownValue = this.nrCsiRsrq != null
            this.nrCsiRsrq = nrCsiRsrq
            availableKPIs += if (nrCsiRsrq != null && !knownValue) 1 else if (nrCsiRsrq == null && knownValue) -1 else 0
            return this
        }

        fun setNrCsiSinr(nrCsiSinr: Int?): Builder {
            val knownValue = this.nrCsiSinr != null
            this.nrCsiSinr = nrCsiSinr
            availableKPIs += if (nrCsiSinr != null && !knownValue) 1 else if (nrCsiSinr == null && knownValue) -1 else 0
            return this
        }

        fun setNrPci(nrPci: Int?): Builder {
            val knownValue = this.nrPci != null
            this.nrPci = nrPci
            availableKPIs += if (nrPci != null && !knownValue) 1 else if (nrPci == null && knownValue) -1 else 0
            return this
        }

        fun setNrSsRsrp(nrSsRsrp: Int?): Builder {
            val knownValue = this.nrSsRsrp != null
            this.nrSsRsrp = nrSsRsrp
            availableKPIs += if (nrSsRsrp != null && !knownValue) 1 else if (nrSsRsrp == null && knownValue) -1 else 0
            return this
        }

        fun setNrSsRsrq(nrSsRsrq: Int?): Builder {
            val knownValue = this.nrSsRsrq != null
            this.nrSsRsrq = nrSsRsrq
            availableKPIs += if (nrSsRsrq != null && !knownValue) 1 else if (nrSsRsrq == null && knownValue) -1 else 0
            return this
        }

        fun setNrSsSinr(nrSsSinr: Int?): Builder {
            val knownValue = this.nrSsSinr != null
            this.nrSsSinr = nrSsSinr
            availableKPIs += if (nrSsSinr != null && !knownValue) 1 else if (nrSsSinr == null && knownValue) -1 else 0
            return this
        }

        fun setNrTac(nrTac: Int?): Builder {
            val knownValue = this.nrTac != null
            this.nrTac = nrTac
            availableKPIs += if (nrTac != null && !knownValue) 1 else if (nrTac == null && knownValue) -1 else 0
            return this
        }

        /**
         * Sets operatorAlphaLong. The method name differs from the field, but it counts toward
         * availableKPIs like the other nullable fields.
         */
        fun setOperatorName(operatorAlphaLong: String?): Builder {
            val knownValue = this.operatorAlphaLong != null
            this.operatorAlphaLong = operatorAlphaLong
            availableKPIs += if (operatorAlphaLong != null && !knownValue) 1 else if (operatorAlphaLong == null && knownValue) -1 else 0
            return this
        }

        fun setPci(pci: Int?): Builder {
            val knownValue = this.pci != null
            this.pci = pci
            availableKPIs += if (pci != null && !knownValue) 1 else if (pci == null && knownValue) -1 else 0
            return this
        }

        fun setPsc(psc: Int?): Builder {
            val knownValue = this.psc != null
            this.psc = psc
            availableKPIs += if (psc != null && !knownValue) 1 else if (psc == null && knownValue) -1 else 0
            return this
        }

        fun setRegistered(registered: Boolean): Builder {
            this.registered = registered
            return this
        }

        fun setRnc(rnc: Int?): Builder {
            val knownValue = this.rnc != null
            this.rnc = rnc
            availableKPIs += if (rnc != null && !knownValue) 1 else if (rnc == null && knownValue) -1 else 0
            return this
        }

        fun setRssiDbm(rssiDbm: Int?): Builder {
            val knownValue = this.rssiDbm != null
            this.rssiDbm = rssiDbm
            availableKPIs += if (rssiDbm != null && !knownValue) 1 else if (rssiDbm == null && knownValue) -1 else 0
            return this
        }

        fun setServedQuality(servedQuality: Int?): Builder {
            val knownValue = this.servedQuality != null
            this.servedQuality = servedQuality
            availableKPIs += if (servedQuality != null && !knownValue) 1 else if (servedQuality == null && knownValue) -1 else 0
            return this
        }

        fun setServedSignal(servedSignal: Int?): Builder {
            val knownValue = this.servedSignal != null
            this.servedSignal = servedSignal
            availableKPIs += if (servedSignal != null && !knownValue) 1 else if (servedSignal == null && knownValue) -1 else 0
            return this
        }

        fun setSnr(snr: Int?): Builder {
            val knownValue = this.snr != null
            this.snr = snr
            availableKPIs += if (snr != null && !knownValue) 1 else if (snr == null && knownValue) -1 else 0
            return this
        }

        fun setSource(source: Source): Builder {
            this.source = source
            return this
        }

        fun setTac(tac: Int?): Builder {
            val knownValue = this.tac != null
            this.tac = tac
            availableKPIs += if (tac != null && !knownValue) 1 else if (tac == null && knownValue) -1 else 0
            return this
        }

        /**
         * Sets generation. Choosing GENERATION_5G makes the built cell valid even without mcc,
         * mnc, cell identifier or lac/tac.
         */
        fun setTechnology(generation: Generation): Builder {
            this.generation = generation
            return this
        }

        /**
         * The timestamp defaults to the time the Builder was created, not the time build() is
         * called. Call this method to restamp the cell.
         */
        fun setTimestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        fun setTimingAdvance(timingAdvance: Int?): Builder {
            val knownValue = this.timingAdvance != null
            this.timingAdvance = timingAdvance
            availableKPIs += if (timingAdvance != null && !knownValue) 1 else if (timingAdvance == null && knownValue) -1 else 0
            return this
        }
    }

}
