/*
 * Estimates a Wi-Fi PHY data rate for HT, VHT and HE through the shared McsTable interface, taking
 * an MCS index, a spatial stream count and a ChannelWidth and returning a truncated Int. Each
 * lookup finds a McsInformation entry. It then multiplies the channel's subcarrier count, the
 * modulation's bits per subcarrier, the coding rate and the stream count, and divides by 3.6 for
 * HT and VHT or about 13.6 for HE. VHT and HE share one private table keyed by streams and then by
 * MCS, while HT uses its own flat table. The objects hold no mutable state, and a missing input or
 * a failed lookup returns null.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

import androidx.annotation.Keep
import com.v3d.android.library.wifi.wifi.model.beacon.McsTables.McsInformation.Modulation.*

@Keep
object McsTables {
    // The outer key is the spatial stream count, 1 to 4, and the inner key is the MCS index, 0 to
    // 11. VHT caps its index at 9, so only HE reaches entries 10 and 11.
    private val VHT_HE_TABLE = mapOf(
            1 to mapOf(
                    0 to McsInformation(BPSK, 0.5F, 1),
                    1 to McsInformation(QPSK, 0.5F, 1),
                    2 to McsInformation(QPSK, 0.75F, 1),
                    3 to McsInformation(QAM_16, 0.5F, 1),
                    4 to McsInformation(QAM_16, 0.75F, 1),
                    5 to McsInformation(QAM_64, 2/3F, 1),
                    6 to McsInformation(QAM_64, 0.75F, 1),
                    7 to McsInformation(QAM_64, 5/6F, 1),
                    8 to McsInformation(QAM_256, 3/4F, 1),
                    9 to McsInformation(QAM_256, 5/6F, 1),
                    10 to McsInformation(QAM_1024, 3/4F, 1),
                    11 to McsInformation(QAM_1024, 5/6F, 1)
            ),
            2 to mapOf(
                    0 to McsInformation(BPSK, 0.5F, 2),
                    1 to McsInformation(QPSK, 0.5F, 2),
                    2 to McsInformation(QPSK, 0.75F, 2),
                    3 to McsInformation(QAM_16, 0.5F, 2),
                    4 to McsInformation(QAM_16, 0.75F, 2),
                    5 to McsInformation(QAM_64, 2/3F, 2),
                    6 to McsInformation(QAM_64, 0.75F, 2),
                    7 to McsInformation(QAM_64, 5/6F, 2),
                    8 to McsInformation(QAM_256, 3/4F, 2),
                    9 to McsInformation(QAM_256, 5/6F, 2),
                    10 to McsInformation(QAM_1024, 3/4F, 2),
                    11 to McsInformation(QAM_1024, 5/6F, 2)
            ),
            3 to mapOf(
                    0 to McsInformation(BPSK, 0.5F, 3),
                    1 to McsInformation(QPSK, 0.5F, 3),
                    2 to McsInformation(QPSK, 0.75F, 3),
                    3 to McsInformation(QAM_16, 0.5F, 3),
                    4 to McsInformation(QAM_16, 0.75F, 3),
                    5 to McsInformation(QAM_64, 2/3F, 3),
                    6 to McsInformation(QAM_64, 0.75F, 3),
                    7 to McsInformation(QAM_64, 5/6F, 3),
                    8 to McsInformation(QAM_256, 3/4F, 3),
                    9 to McsInformation(QAM_256, 5/6F, 3),
                    10 to McsInformation(QAM_1024, 3/4F, 3),
                    11 to McsInformation(QAM_1024, 5/6F, 3)
            ),
            4 to mapOf(
                    0 to McsInformation(BPSK, 0.5F, 4),
                    1 to McsInformation(QPSK, 0.5F, 4),
                    2 to McsInformation(QPSK, 0.75F, 4),
                    3 to McsInformation(QAM_16, 0.5F, 4),
                    4 to McsInformation(QAM_16, 0.75F, 4),
                    5 to McsInformation(QAM_64, 2/3F, 4),
                    6 to McsInformation(QAM_64, 0.75F, 4),
                    7 to McsInformation(QAM_64, 5/6F, 4),
                    8 to McsInformation(QAM_256, 3/4F, 4),
                    9 to McsInformation(QAM_256, 5/6F, 4),
                    10 to McsInformation(QAM_1024, 3/4F, 4),
                    11 to McsInformation(QAM_1024, 5/6F, 4)
            )
    )

    object HT: McsTable {
        // The index encodes the stream count in blocks of 8 that repeat the same modulation and
        // coding. For example, index 13 is 8 + 5, which is 2 streams with per-stream entry 5
        // (QAM_64, 2/3).
        val htTable = mapOf(
                0 to McsInformation(BPSK, 0.5F, 1),
                1 to McsInformation(QPSK, 0.5F, 1),
                2 to McsInformation(QPSK, 0.75F, 1),
                3 to McsInformation(QAM_16, 0.5F, 1),
                4 to McsInformation(QAM_16, 0.75F, 1),
                5 to McsInformation(QAM_64, 2/3F, 1),
                6 to McsInformation(QAM_64, 0.75F, 1),
                7 to McsInformation(QAM_64, 5/6F, 1),
                8 to McsInformation(BPSK, 0.5F, 2),
                9 to McsInformation(QPSK, 0.5F, 2),
                10 to McsInformation(QPSK, 0.75F, 2),
                11 to McsInformation(QAM_16, 0.5F, 2),
                12 to McsInformation(QAM_16, 0.75F, 2),
                13 to McsInformation(QAM_64, 2/3F, 2),
                14 to McsInformation(QAM_64, 0.75F, 2),
                15 to McsInformation(QAM_64, 5/6F, 2),
                16 to McsInformation(BPSK, 0.5F, 3),
                17 to McsInformation(QPSK, 0.5F, 3),
                18 to McsInformation(QPSK, 0.75F, 3),
                19 to McsInformation(QAM_16, 0.5F, 3),
                20 to McsInformation(QAM_16, 0.75F, 3),
                21 to McsInformation(QAM_64, 2/3F, 3),
                22 to McsInformation(QAM_64, 0.75F, 3),
                23 to McsInformation(QAM_64, 5/6F, 3),
                24 to McsInformation(BPSK, 0.5F, 4),
                25 to McsInformation(QPSK, 0.5F, 4),
                26 to McsInformation(QPSK, 0.75F, 4),
                27 to McsInformation(QAM_16, 0.5F, 4),
                28 to McsInformation(QAM_16, 0.75F, 4),
                29 to McsInformation(QAM_64, 2/3F, 4),
                30 to McsInformation(QAM_64, 0.75F, 4),
                31 to McsInformation(QAM_64, 5/6F, 4)
        )

        // The table defaults to htTable. The stream count comes from the matched entry rather than
        // from an argument.
        fun getPhyRate(
                table: Map<Int, McsInformation> = htTable,
                mcsIndex: Int? = table.keys.maxOrNull(),
                channelWidth: ChannelWidth?
        ): Int? {
            // Clamps the index into 0..largest key, so with htTable 40 becomes 31 and -3 becomes
            // 0. A null index or an empty table leaves no key to match, so the result is null.
            val effectiveMcsIndex = mcsIndex?.let { index ->
                table.keys.maxOrNull()?.let { maxKey -> minOf(maxOf(index, 0), maxKey) }
            }
            // Example: index 7 at 20 MHz gives 52 × 6 × 5/6 × 1 / 3.6 ≈ 72.2, which truncates to
            // 72. A null channelWidth returns null from the whole method.
            return table[effectiveMcsIndex]?.let {
                ((channelWidth ?: return null).getDataSubcarriers() * it.modulation.bitsPerSubCarrier *
                        it.coding * it.numberOfSpatialStreams / 3.6).toInt()
            }
        }

        // This equals the largest htTable key and serves as the interface's default mcsIndex.
        override fun getMaximumMcs() = 31

        override fun getPhyRate(
                mcsIndex: Int?,
                spatialStreams: Int?,
                channelWidth: ChannelWidth?
        ): Int? {
            // Highest HT MCS index available for the given number of spatial streams
            val effectiveMcsIndex = if(spatialStreams == null) mcsIndex else 8 * spatialStreams - 1
            // When spatialStreams is given, the passed mcsIndex is ignored, and the overload above
            // clamps the derived index. For example, 5 streams gives 39, which becomes 31, and 0
            // streams gives -1, which becomes 0.
            return getPhyRate(htTable, effectiveMcsIndex, channelWidth)
        }
    }

    object VHT: McsTable {
        override fun getMaximumMcs() = 9

        override fun getPhyRate(
                mcsIndex: Int?,
                spatialStreams: Int?,
                channelWidth: ChannelWidth?
        ): Int? {
            // Only the upper bound is enforced here. A negative index finds no table entry and
            // yields null.
            val effectiveMcsIndex = mcsIndex?.coerceAtMost(getMaximumMcs())?:return null
            // More than 4 streams count as 4. A count of 0 or less matches no outer key, so the
            // result is null.
            val effectiveSpatialStreams = spatialStreams?.coerceAtMost(4)?:return null
            // Example: MCS 9 with 2 streams at 80 MHz gives 234 × 8 × 5/6 × 2 / 3.6 ≈ 866.7,
            // returned as 866.
            return VHT_HE_TABLE[effectiveSpatialStreams]?.get(effectiveMcsIndex)?.let {
                ((channelWidth ?: return null).getDataSubcarriers() * it.modulation.bitsPerSubCarrier *
                        it.coding * effectiveSpatialStreams / 3.6).toInt()
            }
        }
    }

    object HE: McsTable {
        override fun getMaximumMcs() = 11

        override fun getPhyRate(
                mcsIndex: Int?,
                spatialStreams: Int?,
                channelWidth: ChannelWidth?
        ): Int? {
            // Same clamping as VHT, but up to MCS 11. Example: MCS 11 with 2 streams at 80 MHz
            // gives 980 × 10 × 5/6 × 2 / 13.6 ≈ 1201.0, truncated to 1200.
            val effectiveMcsIndex = mcsIndex?.coerceAtMost(getMaximumMcs())?:return null
            val effectiveSpatialStreams = spatialStreams?.coerceAtMost(4)?:return null
            // Same lookup as VHT, with HE subcarrier counts and divisor
            return VHT_HE_TABLE[effectiveSpatialStreams]?.get(effectiveMcsIndex)?.let {
                ((channelWidth ?: return null).getHeSubcarriers() * it.modulation.bitsPerSubCarrier *
                        it.coding * effectiveSpatialStreams / 13.600000000000001).toInt()
            }
        }
    }

    // The default mcsIndex is the implementation's getMaximumMcs, so leaving it out asks for the
    // top rate. Overrides inherit this default.
    interface McsTable {
        fun getPhyRate(
                mcsIndex: Int? = getMaximumMcs(),
                spatialStreams: Int?,
                channelWidth: ChannelWidth?
        ): Int?
        fun getMaximumMcs(): Int
    }

    // coding is the code rate as a fraction. numberOfSpatialStreams is read only by HT's
    // table-based overload, while VHT and HE use their clamped argument.
    data class McsInformation(
            val modulation: Modulation,
            val coding: Float,
            val numberOfSpatialStreams: Int
    ) {
        /**
         * bitsPerSubCarrier is log2 of the constellation size, so 256-QAM carries 8 bits and
         * 1024-QAM carries 10.
         */
        enum class Modulation(val bitsPerSubCarrier: Int) {
            BPSK(1), QPSK(2), QAM_16(4), QAM_64(6), QAM_256(8), QAM_1024(10)
        }
    }
}
