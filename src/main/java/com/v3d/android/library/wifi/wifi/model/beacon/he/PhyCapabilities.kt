package com.v3d.android.library.wifi.wifi.model.beacon.he

/**
 * Phy capabilities of the HeCapabilities
 * @property [channelWidthSet] This is the field stating the channel width supported by the device
 * @property [suSupported] Whether DL single user supported or not
 * @property [muSupported] Whether  DL multi user supported or not
 * @property [soundingDimensions80MHz] Supported 80 MHz BW beamformed Number of Sounding Dimensions in Beamform CSI
 * @property [soundingDimensions160MHz] Supported 160 MHz BW beamformed Number  of Sounding Dimensions in Beamform CSI
 */
data class PhyCapabilities(
    val channelWidthSet: ChannelWidthSet,
    val suSupported: Boolean,
    val muSupported: Boolean,
    val soundingDimensions80MHz: Int,
    val soundingDimensions160MHz: Int
)
