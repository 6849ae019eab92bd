package com.v3d.android.library.wifi.wifi.model.beacon

/**
 * MCS values list for each technologies (HE, VHT)
 */
enum class Mcs(val value: Int) {
    MCS_NOT_SUPPORTED(0),
    MCS_0_7(7),
    MCS_0_8(8),
    MCS_0_9(9),
    MCS_0_10(10),
    MCS_0_11(11);

    companion object {
        /**
         * Return the Mcs value for the HE technology based on the [value]
         * @param value the received Mcs value in the packet
         * @return [Mcs] with the associated value
         */
        internal fun getHeMCS(value: Int): Mcs? {
            // HE codes step by two: 1 means MCS 0-9 and 2 means MCS 0-11. Code 3 means not
            // supported, and codes outside 0..3 give null. MCS_0_10 is never returned here.
            return when (value) {
                0 -> MCS_0_7
                1 -> MCS_0_9
                2 -> MCS_0_11
                3 -> MCS_NOT_SUPPORTED
                else -> null
            }
        }

        /**
         * Return the Mcs value for the VHT technology based on the [value]
         * @param value the received Mcs value in the packet
         * @return [Mcs] with the associated value
         */
        internal fun getVhtMCS(value: Int): Mcs? {
            // VHT steps by one, unlike HE: 1 means MCS 0-8 and 2 means MCS 0-9. Codes outside 0..3
            // give null.
            return when (value) {
                0 -> MCS_0_7
                1 -> MCS_0_8
                2 -> MCS_0_9
                3 -> MCS_NOT_SUPPORTED
                else -> null
            }
        }
    }
}
