/*
 * Carries the stream count, the channel width code and the RSSI thresholds that WifiLossCalculator
 * reads.
 */
package com.v3d.equalcore

data class SpatialStreamsInformation(
    val spatialStreams: Int,
    val maximumChannelWidth: Int,
    val rssiDegradation: List<Number>
)
