/*
 * Describes a VHT operation element by its channel width and one or two channel center segments,
 * converting each segment into a frequency through FrequencyHelper at construction. The band and
 * the covered frequency span come from the first segment only, while the second is converted but
 * not used for them. Equality, hashing and text output include every derived value.
 */
package com.v3d.android.library.wifi.wifi.model.beacon.vht

import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import com.v3d.android.library.wifi.wifi.model.beacon.FrequencyBand
import com.v3d.android.library.wifi.wifi.parser.FrequencyHelper

data class VhtOperation(
    val channelWidth: ChannelWidth,
    val channelCenterSegment0: Int,
    val channelCenterSegment1: Int?
) {

    val frequencyCenterSegment0 = FrequencyHelper.getFrequency(channelCenterSegment0)

    /**
     * A missing second segment stays null rather than being converted, so frequencyCenterSegment1
     * is null exactly when channelCenterSegment1 is.
     */
    val frequencyCenterSegment1 = channelCenterSegment1?.let {
        FrequencyHelper.getFrequency(it)
    }

    val band: FrequencyBand = FrequencyHelper.getBand(frequencyCenterSegment0)

    /**
     * The span is centred on the first segment's frequency; a frequency of 5210 with a bandwidth
     * of 80 gives 5170 to 5250, and integer division drops any odd half.
     */
    val minimumFrequency = frequencyCenterSegment0 - channelWidth.bandwidth / 2

    val maximumFrequency = frequencyCenterSegment0 + channelWidth.bandwidth / 2

    // Derived frequency values take part in equality as well
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VhtOperation

        if (channelWidth != other.channelWidth) return false
        if (channelCenterSegment0 != other.channelCenterSegment0) return false
        if (channelCenterSegment1 != other.channelCenterSegment1) return false
        if (frequencyCenterSegment0 != other.frequencyCenterSegment0) return false
        if (frequencyCenterSegment1 != other.frequencyCenterSegment1) return false
        if (band != other.band) return false
        if (minimumFrequency != other.minimumFrequency) return false
        return maximumFrequency == other.maximumFrequency
    }

    override fun hashCode(): Int {
        var result = channelWidth.hashCode()
        result = 31 * result + channelCenterSegment0
        // A null second segment hashes as 0, the same as a segment of 0, while equals still tells
        // the two apart, so this costs only a hash collision.
        result = 31 * result + (channelCenterSegment1 ?: 0)
        result = 31 * result + frequencyCenterSegment0
        result = 31 * result + (frequencyCenterSegment1 ?: 0)
        result = 31 * result + band.hashCode()
        result = 31 * result + minimumFrequency
        result = 31 * result + maximumFrequency
        return result
    }

    override fun toString(): String {
        return "VhtOperation(channelWidth=$channelWidth, channelCenterSegment0=$channelCenterSegment0, " +
            "channelCenterSegment1=$channelCenterSegment1, frequencyCenterSegment0=$frequencyCenterSegment0, " +
            "frequencyCenterSegment1=$frequencyCenterSegment1, band=$band, minimumFrequency=$minimumFrequency, " +
            "maximumFrequency=$maximumFrequency)"
    }
}
