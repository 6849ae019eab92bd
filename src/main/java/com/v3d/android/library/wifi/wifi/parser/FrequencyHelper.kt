/*
 * Converts between Wi-Fi channel numbers, frequencies in MHz and frequency bands.
 */
package com.v3d.android.library.wifi.wifi.parser

import com.v3d.android.library.wifi.wifi.model.beacon.FrequencyBand

object FrequencyHelper {

    fun getBand(frequency: Int): FrequencyBand {
        return when {
            frequency >= 5925 -> FrequencyBand.FREQUENCY_6_GHZ
            frequency >= 5170 -> FrequencyBand.FREQUENCY_5_GHZ
            else -> FrequencyBand.FREQUENCY_2_4_GHZ
        }
    }

    /**
     * Below 35 uses the 2.4 GHz formula (6 gives 2437); otherwise counts from 36 at 5180 (40 gives
     * 5200).
     */
    fun getFrequency(channel: Int) = if (channel < 35) {
        (channel * 5) + 2407
    } else {
        ((channel - 36) * 5) + 5180
    }
}
