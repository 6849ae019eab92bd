/*
 * Holds the VHT capability flags and counts of a beacon together with receive and transmit MCS
 * arrays, and counts spatial streams from the sizes of those arrays. Equality, hashing and text
 * output are written out so that all three arrays are handled by content rather than by reference.
 */
package com.v3d.android.library.wifi.wifi.model.beacon.vht

import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import com.v3d.android.library.wifi.wifi.model.beacon.Mcs

data class VhtCapabilities(
    val supportedWidths: Array<ChannelWidth>,
    val shortGI80MHz: Boolean,
    val shortGI160MHz: Boolean,
    val suSupported: Boolean,
    val muSupported: Boolean,
    val soundingDimensions: Int,
    val rxMcs: Array<Mcs>,
    val txMcs: Array<Mcs>
) {
    /**
     * Each entry of rxMcs counts as one stream, so three entries give 3 and an empty array gives
     * 0.
     */
    val rxSpatialStreams = rxMcs.size

    /**
     * This is counted the same way from txMcs, independently of the receive side.
     */
    val txSpatialStreams = txMcs.size

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VhtCapabilities

        // Data classes compare array fields by reference, so contentEquals is used for each of the
        // three arrays.
        if (!supportedWidths.contentEquals(other.supportedWidths)) return false
        if (shortGI80MHz != other.shortGI80MHz) return false
        if (shortGI160MHz != other.shortGI160MHz) return false
        if (suSupported != other.suSupported) return false
        if (muSupported != other.muSupported) return false
        if (soundingDimensions != other.soundingDimensions) return false
        if (!rxMcs.contentEquals(other.rxMcs)) return false
        if (!txMcs.contentEquals(other.txMcs)) return false
        // The stream counts are array sizes, so they agree whenever both MCS arrays matched above.
        if (rxSpatialStreams != other.rxSpatialStreams) return false
        return txSpatialStreams == other.txSpatialStreams
    }

    override fun hashCode(): Int {
        // Each field folds into the running hash multiplied by 31, in the same order and with the
        // same content hashing as equals, so equal instances hash alike.
        var result = supportedWidths.contentHashCode()
        result = 31 * result + shortGI80MHz.hashCode()
        result = 31 * result + shortGI160MHz.hashCode()
        result = 31 * result + suSupported.hashCode()
        result = 31 * result + muSupported.hashCode()
        result = 31 * result + soundingDimensions
        result = 31 * result + rxMcs.contentHashCode()
        result = 31 * result + txMcs.contentHashCode()
        result = 31 * result + rxSpatialStreams
        result = 31 * result + txSpatialStreams
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements, whereas a plain template would print only an
        // array's type and identity hash.
        return "VhtCapabilities(supportedWidths=${supportedWidths.contentToString()}, shortGI80MHz=$shortGI80MHz, " +
            "shortGI160MHz=$shortGI160MHz, suSupported=$suSupported, muSupported=$muSupported, " +
            "soundingDimensions=$soundingDimensions, rxMcs=${rxMcs.contentToString()}, " +
            "txMcs=${txMcs.contentToString()}, rxSpatialStreams=$rxSpatialStreams, " +
            "txSpatialStreams=$txSpatialStreams)"
    }
}
