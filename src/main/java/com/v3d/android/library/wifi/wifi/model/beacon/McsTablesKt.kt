/*
 * Maps each ChannelWidth to the subcarrier count used in McsTables' rate formula:
 * getDataSubcarriers serves HT and VHT, and getHeSubcarriers serves HE. In both, 80+80 MHz counts
 * the same as 160 MHz.
 */
@file:JvmName("McsTablesKt")

package com.v3d.android.library.wifi.wifi.model.beacon

fun ChannelWidth.getHeSubcarriers() = when (this) {
    ChannelWidth.CHANNEL_WIDTH_20_MHZ -> 234
    ChannelWidth.CHANNEL_WIDTH_40_MHZ -> 468
    ChannelWidth.CHANNEL_WIDTH_80_MHZ -> 980
    ChannelWidth.CHANNEL_WIDTH_160_MHZ -> 1960
    ChannelWidth.CHANNEL_WIDTH_80_80_MHZ -> 1960
}

fun ChannelWidth.getDataSubcarriers() = when (this) {
    ChannelWidth.CHANNEL_WIDTH_20_MHZ -> 52
    ChannelWidth.CHANNEL_WIDTH_40_MHZ -> 108
    ChannelWidth.CHANNEL_WIDTH_80_MHZ -> 234
    ChannelWidth.CHANNEL_WIDTH_160_MHZ -> 468
    ChannelWidth.CHANNEL_WIDTH_80_80_MHZ -> 468
}
