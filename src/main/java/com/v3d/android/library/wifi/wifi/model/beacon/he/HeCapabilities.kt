package com.v3d.android.library.wifi.wifi.model.beacon.he

import com.v3d.android.library.wifi.wifi.model.beacon.Mcs

/**
 * The wifi standard defines some HE capabilities fields
 * @property [phyCapabilities] These are phy capabilities
 * @property [rxMcs80MHz] These are rx mcs for 80MHz
 * @property [txMcs80MHz] These are tx mcs for 80MHz
 * @property [rxMcs160MHz] These are rx mcs for 160MHz or 80+80MHz
 * @property [txMcs160MHz] These are tx mcs for 160MHz or 80+80MHz
 * @property [rxSpatialStreams] These are the rx spatial streams, computed from the mcs array sizes
 * @property [txSpatialStreams] These are the tx spatial streams, computed from the mcs array sizes
 */
data class HeCapabilities(
    val phyCapabilities: PhyCapabilities?,
    val rxMcs80MHz: Array<Mcs>,
    val txMcs80MHz: Array<Mcs>,
    val rxMcs160MHz: Array<Mcs>,
    val txMcs160MHz: Array<Mcs>
) {

    // The spatial stream count is the biggest mcs array size for rx and tx
    val rxSpatialStreams = maxOf(rxMcs80MHz.size, rxMcs160MHz.size)
    /**
     * Example: 2 entries for 80MHz and none for 160MHz give 2 streams; both arrays empty give 0.
     */
    val txSpatialStreams = maxOf(txMcs80MHz.size, txMcs160MHz.size)

    /**
     * Data class equality would compare the Mcs arrays by reference, so two equal beacons parsed
     * separately would differ; each array is compared by content instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeCapabilities

        if (phyCapabilities != other.phyCapabilities) return false
        if (!rxMcs80MHz.contentEquals(other.rxMcs80MHz)) return false
        if (!txMcs80MHz.contentEquals(other.txMcs80MHz)) return false
        if (!rxMcs160MHz.contentEquals(other.rxMcs160MHz)) return false
        if (!txMcs160MHz.contentEquals(other.txMcs160MHz)) return false
        // The stream counts derive from the array sizes already compared, so these two checks
        // never change the result.
        if (rxSpatialStreams != other.rxSpatialStreams) return false
        return txSpatialStreams == other.txSpatialStreams
    }

    /**
     * Must stay consistent with equals: arrays are hashed by content, since the default array hash
     * is identity-based and would break use as map keys.
     */
    override fun hashCode(): Int {
        var result = phyCapabilities?.hashCode() ?: 0
        result = 31 * result + rxMcs80MHz.contentHashCode()
        result = 31 * result + txMcs80MHz.contentHashCode()
        result = 31 * result + rxMcs160MHz.contentHashCode()
        result = 31 * result + txMcs160MHz.contentHashCode()
        result = 31 * result + rxSpatialStreams
        result = 31 * result + txSpatialStreams
        return result
    }

    /**
     * Arrays are printed with contentToString so logs show the Mcs values rather than array
     * identities.
     */
    override fun toString(): String {
        return "HeCapabilities(phyCapabilities=$phyCapabilities, " +
            "rxMcs80MHz=${rxMcs80MHz.contentToString()}, " +
            "txMcs80MHz=${txMcs80MHz.contentToString()}, " +
            "rxMcs160MHz=${rxMcs160MHz.contentToString()}, " +
            "txMcs160MHz=${txMcs160MHz.contentToString()}, " +
            "rxSpatialStreams=$rxSpatialStreams, " +
            "txSpatialStreams=$txSpatialStreams)"
    }

}
