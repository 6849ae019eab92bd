package com.v3d.android.library.wifi.wifi.model.beacon

/**
 * Define all the channel width with the bandwidth for each one
 *
 */
enum class ChannelWidth(val bandwidth: Int) {
    CHANNEL_WIDTH_20_MHZ(20),
    CHANNEL_WIDTH_40_MHZ(40),
    CHANNEL_WIDTH_80_MHZ(80),
    CHANNEL_WIDTH_160_MHZ(160),
    // The 80 + 80 represent also the 160Mhz bandwidth
    CHANNEL_WIDTH_80_80_MHZ(160);

    companion object {
        /**
         * Respectively match the channel width by the value [bandwidth]
         *
         * @param bandwidth the bandwidth of the chosen ChannelWidth
         *
         * @return the channel width enum if match, null else
         */
        fun getChannelWidth(bandwidth: Int): ChannelWidth? {
            // CHANNEL_WIDTH_160_MHZ and CHANNEL_WIDTH_80_80_MHZ both have 160, so 160 always
            // returns CHANNEL_WIDTH_160_MHZ because it is declared first. Any unlisted width, such
            // as 10, gives null.
            return values().firstOrNull { it.bandwidth == bandwidth }
        }
    }
}
