/*
 * Estimates Wi-Fi throughput loss by comparing three PHY rates: the table maximum for the
 * standard, width and stream count; the rate expected at the measured RSSI; and the rate actually
 * reported. RSSI thresholds are shifted by channel width to pick an index into the MCS table. Both
 * losses are returned as percentages in SignalLosses.
 */
package com.v3d.equalcore

import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth
import com.v3d.android.library.wifi.wifi.model.beacon.WifiStandard
import com.v3d.android.library.wifi.wifi.model.beacon.getMcsTable
import java.util.Locale
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.roundToInt

object WifiLossCalculator {

    @JvmStatic
    fun evaluateWifiLoss(
        standard: Int,
        currentPhyRate: Int,
        rssiDbm: Int,
        streamsInformation: SpatialStreamsInformation
    ): SignalLosses? {
        // Any lookup that yields null ends the chain and falls through to return null. Only when
        // the width, the standard and both table rates resolve does it log and return.
        ChannelWidth.getChannelWidth(streamsInformation.maximumChannelWidth)
            ?.also { channelWidth ->
                WifiStandard.getWifiStandard(standard)
                    ?.also { wifiStandard ->
                        getPhyRate(
                            wifiStandard,
                            channelWidth,
                            streamsInformation.spatialStreams
                        )?.also { maximumPhyRate ->
                            getPhyRateWithRssi(
                                rssiDbm,
                                wifiStandard,
                                channelWidth,
                                streamsInformation.spatialStreams,
                                streamsInformation.rssiDegradation
                            )?.also { phyRateWithRssi ->
                                val signalStrengthLoss = computeLossPercent(maximumPhyRate, phyRateWithRssi)
                                // Example: maximum 866, RSSI rate 650 and current 390 give a
                                // strength loss of (866-650)/866*100 ≈ 24.94 and a quality loss of
                                // (650-390)/650*100 = 40.00.
                                val signalQualityLoss = computeLossRatio(phyRateWithRssi, currentPhyRate)
                                "RSSI: $rssiDbm dBm / Maximum PhyRate: $maximumPhyRate Mbps / With RSSI: $phyRateWithRssi Mbps / Current: $currentPhyRate Mbps\nSignal Strength Loss: ${
                                    String.format(
                                        Locale.US,
                                        "%.2f",
                                        signalStrengthLoss
                                    )
                                } % / Local Signal Quality Loss: ${
                                    String.format(
                                        Locale.US,
                                        "%.2f",
                                        signalQualityLoss
                                    )
                                } %"
                                    .also { EQLog.v("WifiInformationLossProcessor", it) }
                                return SignalLosses(
                                    maximumPhyRate,
                                    phyRateWithRssi,
                                    currentPhyRate,
                                    signalStrengthLoss,
                                    signalQualityLoss
                                )
                            }
                        }
                    }
            }
        return null
    }

    /**
     * max clamps the loss at 0 when the current rate exceeds the maximum. Division is done in
     * Double, so a zero maximum with a non-negative current gives NaN instead of an exception.
     */
    private fun computeLossPercent(maximumPhyRate: Int, currentPhyRate: Int): Double =
        (max(maximumPhyRate, currentPhyRate) - currentPhyRate).toDouble() / maximumPhyRate * 100.0

    /**
     * Same formula with the RSSI-based rate as the reference; despite its name, it also returns a
     * percentage.
     */
    private fun computeLossRatio(previousCurrentPhyRate: Int, currentPhyRate: Int): Double =
        (max(previousCurrentPhyRate, currentPhyRate) - currentPhyRate).toDouble() / previousCurrentPhyRate * 100.0

    // Each threshold is shifted by 3 dB per doubling of the channel width over 20 MHz.
    fun findRssiIndex(rssi: Int, phyRateOffset: Int, rssiDegradation: List<Number>): Int =
        rssiDegradation
            .map { it.toInt() - 3 * -phyRateOffset }
            .indexOfFirst { rssi > it }
            .let {
                // Each threshold t becomes t + 3 * offset, and the first one strictly below rssi
                // wins. For example, [-64,-66,-70,-75] at 80 MHz (offset 2) becomes
                // [-58,-60,-64,-69], and rssi -62 gives index 2. If no threshold is below rssi,
                // the last index is used, which is -1 for an empty list.
                if (it < 0) {
                    rssiDegradation.lastIndex
                } else {
                    it
                }
            }

    /**
     * Yields null when the standard has no MCS table. evaluateWifiLoss uses this null-index lookup
     * as the maximum rate.
     */
    fun getPhyRate(
        wifiStandard: WifiStandard,
        channelWidth: ChannelWidth,
        spatialStreams: Int
    ): Int? =
        wifiStandard
            .getMcsTable()
            ?.getPhyRate(null, spatialStreams, channelWidth)

    /**
     * The offset is round(log2(width / 20 MHz)), so 20 gives 0, 40 gives 1, 80 gives 2 and 160
     * gives 3. The resulting index is then looked up in the same MCS table.
     */
    fun getPhyRateWithRssi(
        rssi: Int,
        wifiStandard: WifiStandard,
        channelWidth: ChannelWidth,
        spatialStreams: Int,
        rssiDegradation: List<Number>
    ): Int? =
        findRssiIndex(
            rssi,
            log2((channelWidth.bandwidth / ChannelWidth.CHANNEL_WIDTH_20_MHZ.bandwidth).toDouble()).roundToInt(),
            rssiDegradation
        ).let { index ->
            wifiStandard
                .getMcsTable()
                ?.getPhyRate(index, spatialStreams, channelWidth)
        }
}
