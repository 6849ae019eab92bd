/*
 * Holds the HT capability fields of a beacon, which are supported widths, short guard interval
 * flags and an MCS index list, and derives a spatial stream count from that list. Equality,
 * hashing and text output are written out so that both arrays are handled by content rather than
 * by reference.
 */
package com.v3d.android.library.wifi.wifi.model.beacon.ht

import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import kotlin.math.ceil

data class HtCapabilities(
    val supportedWidths: Array<ChannelWidth>,
    val shortGI20MHz: Boolean,
    val shortGI40MHz: Boolean,
    val mcs: Array<Int>
) {
    // Each spatial stream covers 8 HT MCS indices (0..31 are the equal-modulation ones)
    val spatialStreams: Int? =
        mcs.filter { it < 32 }.maxOrNull()?.let { ceil((it + 1) / 8.0).toInt() }

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HtCapabilities

        // Kotlin data classes compare array fields by reference, so without contentEquals two
        // instances holding equal but separate arrays would compare unequal.
        if (!supportedWidths.contentEquals(other.supportedWidths)) return false
        if (shortGI20MHz != other.shortGI20MHz) return false
        if (shortGI40MHz != other.shortGI40MHz) return false
        if (!mcs.contentEquals(other.mcs)) return false
        // spatialStreams is derived from mcs, so it agrees whenever the mcs arrays match; for
        // example, mcs 0..15 gives a maximum of 15 and ceil(16 / 8) = 2 on both sides.
        if (spatialStreams != other.spatialStreams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = supportedWidths.contentHashCode()
        result = 31 * result + shortGI20MHz.hashCode()
        result = 31 * result + shortGI40MHz.hashCode()
        result = 31 * result + mcs.contentHashCode()
        // A null stream count hashes as 0; it is null when mcs is empty or holds only indices of
        // 32 and above.
        result = 31 * result + (spatialStreams ?: 0)
        return result
    }

    override fun toString(): String {
        return "HtCapabilities(supportedWidths=${supportedWidths.contentToString()}, shortGI20MHz=$shortGI20MHz, " +
            "shortGI40MHz=$shortGI40MHz, mcs=${mcs.contentToString()}, spatialStreams=$spatialStreams)"
    }
}
