/*
 * Describes an HT operation element by its primary channel, secondary channel offset and width,
 * and derives the primary frequency, its band and the span of frequencies the channel covers. The
 * frequency and band come from FrequencyHelper once, at construction. Equality, hashing and text
 * output include these derived values.
 */
package com.v3d.android.library.wifi.wifi.model.beacon.ht

import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import com.v3d.android.library.wifi.wifi.model.beacon.FrequencyBand
import com.v3d.android.library.wifi.wifi.parser.FrequencyHelper

data class HtInformation(
    val primaryChannel: Int,
    val secondaryChannelOffset: Int,
    val channelWidth: ChannelWidth
) {

    /**
     * This is computed once when the object is built, and band, minimumFrequency and
     * maximumFrequency read it, so it must stay declared above them because initializers run top
     * to bottom.
     */
    val frequency: Int = FrequencyHelper.getFrequency(primaryChannel)

    val band: FrequencyBand = FrequencyHelper.getBand(frequency)

    /**
     * The span is centred on the primary channel's frequency, and secondaryChannelOffset does not
     * move it; with a frequency of 5180 and a bandwidth of 40 it runs from 5160 to 5200, and
     * integer division drops any odd half.
     */
    val minimumFrequency = frequency - channelWidth.bandwidth / 2

    val maximumFrequency = frequency + channelWidth.bandwidth / 2

    // Derived frequency values take part in equality as well
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HtInformation

        if (primaryChannel != other.primaryChannel) return false
        if (secondaryChannelOffset != other.secondaryChannelOffset) return false
        if (channelWidth != other.channelWidth) return false
        if (frequency != other.frequency) return false
        if (band != other.band) return false
        if (minimumFrequency != other.minimumFrequency) return false
        return maximumFrequency == other.maximumFrequency
    }

    /**
     * Hashing follows the same field order as equals, with Int fields added as they are and
     * channelWidth and band through their own hashCode.
     */
    override fun hashCode(): Int {
        var result = primaryChannel
        result = 31 * result + secondaryChannelOffset
        result = 31 * result + channelWidth.hashCode()
        result = 31 * result + frequency
        result = 31 * result + band.hashCode()
        result = 31 * result + minimumFrequency
        result = 31 * result + maximumFrequency
        return result
    }

    override fun toString(): String {
        return "HtInformation(primaryChannel=$primaryChannel, secondaryChannelOffset=$secondaryChannelOffset, " +
            "channelWidth=$channelWidth, frequency=$frequency, band=$band, minimumFrequency=$minimumFrequency, " +
            "maximumFrequency=$maximumFrequency)"
    }
}
