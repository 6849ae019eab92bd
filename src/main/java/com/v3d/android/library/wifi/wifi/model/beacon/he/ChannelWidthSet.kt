package com.v3d.android.library.wifi.wifi.model.beacon.he

/**
 * Represents channel width support in phy capabilities
 * @property supported40MHzIn24GHz true means channel width can be 40MHz in 2.4GHz
 * @property supported40_80MHzIn5GHz true means channel width can be 40MHz and 80MHz in 5GHz
 * @property supported160MHzIn5GHz true means channel width can be 160MHz in 5GHz
 *  @property supported160_80_80MHzIn5GHz true means channel width can be 160MHz or 80+80MHz in 5GHz
 */
data class ChannelWidthSet(
    val supported40MHzIn24GHz: Boolean,
    val supported40_80MHzIn5GHz: Boolean,
    val supported160MHzIn5GHz: Boolean,
    val supported160_80_80MHzIn5GHz: Boolean
) {

    /**
     * The label for the last field reads supported160_80_80In5GHz, dropping "MHz" from the
     * property name, so log parsers must match this text rather than the property name.
     */
    override fun toString(): String {
        return "ChannelWidthSet(supported40MHzIn24GHz=$supported40MHzIn24GHz, " +
            "supported40_80MHzIn5GHz=$supported40_80MHzIn5GHz, " +
            "supported160MHzIn5GHz=$supported160MHzIn5GHz, " +
            "supported160_80_80In5GHz=$supported160_80_80MHzIn5GHz)"
    }
}
