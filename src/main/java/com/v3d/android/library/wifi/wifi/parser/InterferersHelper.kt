/*
 * Looks up which channels overlap a given Wi-Fi channel, using fixed tables keyed by channel
 * number. getInterferers turns the channel into a frequency through FrequencyHelper, asks
 * FrequencyHelper for that frequency's band, and then picks the 2.4 GHz table or one of the 5 GHz
 * tables. The includeAll flag chooses between the two 5 GHz tables. The tables are built once and
 * never changed, so the object holds no mutable state and calls may come in any order. A channel
 * whose band has no table, or which is not a key of the chosen table, gets an empty array.
 */
package com.v3d.android.library.wifi.wifi.parser

import com.v3d.android.library.wifi.wifi.model.beacon.FrequencyBand

/**
 * Singleton holding only read-only maps; Kotlin initializes it, and so every table, on first
 * access.
 */
internal object InterferersHelper {

    /**
     * Default 5 GHz table, in which each key lists the narrow channels it covers. A key that also
     * appears as a value, such as 36 or 149, lists only itself. A key between such channels lists
     * every one it spans: 38 gives 36 and 40, 42 gives 36 to 48 in steps of four, and 50 gives the
     * eight channels 36 to 64. A channel outside these keys falls through to an empty result.
     */
    private val fiveGhzInterferers: Map<Int, Array<Int>> = mapOf(
        36 to arrayOf(36),
        38 to arrayOf(36, 40),
        40 to arrayOf(40),
        42 to arrayOf(36, 40, 44, 48),
        44 to arrayOf(44),
        46 to arrayOf(44, 48),
        48 to arrayOf(48),
        50 to arrayOf(36, 40, 44, 48, 52, 56, 60, 64),
        52 to arrayOf(52),
        54 to arrayOf(52, 56),
        56 to arrayOf(56),
        58 to arrayOf(52, 56, 60, 64),
        60 to arrayOf(60),
        62 to arrayOf(60, 64),
        64 to arrayOf(64),
        100 to arrayOf(100),
        102 to arrayOf(100, 104),
        104 to arrayOf(104),
        106 to arrayOf(100, 104, 108, 112),
        108 to arrayOf(108),
        110 to arrayOf(108, 112),
        112 to arrayOf(112),
        114 to arrayOf(100, 104, 108, 112, 116, 120, 124, 128),
        116 to arrayOf(116),
        118 to arrayOf(116, 120),
        120 to arrayOf(120),
        122 to arrayOf(116, 120, 124, 128),
        124 to arrayOf(124),
        126 to arrayOf(124, 128),
        128 to arrayOf(128),
        132 to arrayOf(132),
        134 to arrayOf(132, 136),
        136 to arrayOf(136),
        138 to arrayOf(132, 136, 140, 144),
        140 to arrayOf(140),
        142 to arrayOf(140, 144),
        144 to arrayOf(144),
        149 to arrayOf(149),
        151 to arrayOf(149, 153),
        153 to arrayOf(153),
        155 to arrayOf(149, 153, 157, 161),
        157 to arrayOf(157),
        159 to arrayOf(157, 161),
        161 to arrayOf(161),
        165 to arrayOf(165)
    )
    private val fiveGhzNarrowInterferers: Map<Int, Array<Int>> = mapOf(
        36 to arrayOf(36),
        38 to arrayOf(36, 40),
        40 to arrayOf(40),
        42 to arrayOf(38, 46),
        44 to arrayOf(44),
        46 to arrayOf(44, 48),
        48 to arrayOf(48),
        50 to arrayOf(42, 58),
        52 to arrayOf(52),
        54 to arrayOf(52, 56),
        56 to arrayOf(56),
        58 to arrayOf(54, 62),
        60 to arrayOf(60),
        62 to arrayOf(60, 64),
        64 to arrayOf(64),
        100 to arrayOf(100),
        102 to arrayOf(100, 104),
        104 to arrayOf(104),
        106 to arrayOf(102, 110),
        108 to arrayOf(108),
        110 to arrayOf(108, 112),
        112 to arrayOf(112),
        114 to arrayOf(106, 122),
        116 to arrayOf(116),
        118 to arrayOf(116, 120),
        120 to arrayOf(120),
        122 to arrayOf(118, 126),
        124 to arrayOf(124),
        126 to arrayOf(124, 128),
        128 to arrayOf(128),
        132 to arrayOf(132),
        134 to arrayOf(132, 136),
        136 to arrayOf(136),
        138 to arrayOf(134, 142),
        140 to arrayOf(140),
        142 to arrayOf(140, 144),
        144 to arrayOf(144),
        149 to arrayOf(149),
        151 to arrayOf(149, 153),
        153 to arrayOf(153),
        155 to arrayOf(151, 159),
        157 to arrayOf(157),
        159 to arrayOf(157, 161),
        161 to arrayOf(161),
        165 to arrayOf(165)
    )
    /**
     * 5 GHz table used when includeAll is true. Each key lists its entry from the default table,
     * plus every wider key whose span contains it, plus the key itself. For example, 36 gives 36
     * from the default table, then 38, 42 and 50, which all list 36 in the default table. The
     * order is not sorted, so callers should not rely on it.
     */
    private val fiveGhzAllInterferers: Map<Int, Array<Int>> = mapOf(
        36 to arrayOf(36, 38, 42, 50),
        38 to arrayOf(36, 40, 38, 42, 50),
        40 to arrayOf(40, 38, 42, 50),
        42 to arrayOf(36, 40, 38, 44, 48, 46, 42, 50),
        44 to arrayOf(44, 46, 42, 50),
        46 to arrayOf(44, 48, 46, 42, 50),
        48 to arrayOf(48, 46, 42, 50),
        50 to arrayOf(36, 40, 38, 44, 48, 46, 42, 52, 56, 54, 60, 64, 62, 58, 50),
        52 to arrayOf(52, 54, 58, 50),
        54 to arrayOf(52, 56, 54, 58, 50),
        56 to arrayOf(56, 54, 58, 50),
        58 to arrayOf(52, 56, 54, 60, 64, 62, 58, 50),
        60 to arrayOf(60, 62, 58, 50),
        62 to arrayOf(60, 64, 62, 58, 50),
        64 to arrayOf(64, 62, 58, 50),
        100 to arrayOf(100, 102, 106, 114),
        102 to arrayOf(100, 104, 102, 106, 114),
        104 to arrayOf(104, 102, 106, 114),
        106 to arrayOf(100, 104, 102, 108, 112, 110, 106, 114),
        108 to arrayOf(108, 110, 106, 114),
        110 to arrayOf(108, 112, 110, 106, 114),
        112 to arrayOf(112, 110, 106, 114),
        114 to arrayOf(100, 104, 102, 108, 112, 110, 106, 116, 120, 118, 124, 128, 126, 122, 114),
        116 to arrayOf(116, 118, 122, 114),
        118 to arrayOf(116, 120, 118, 122, 114),
        120 to arrayOf(120, 118, 122, 114),
        122 to arrayOf(116, 120, 118, 124, 128, 126, 122, 114),
        124 to arrayOf(124, 126, 122, 114),
        126 to arrayOf(124, 128, 126, 122, 114),
        128 to arrayOf(128, 126, 122, 114),
        132 to arrayOf(132, 134),
        134 to arrayOf(132, 136, 134),
        136 to arrayOf(136, 134),
        140 to arrayOf(140),
        149 to arrayOf(149, 151, 155),
        151 to arrayOf(149, 153, 151, 155),
        153 to arrayOf(153, 151, 155),
        155 to arrayOf(149, 153, 151, 157, 161, 159, 155),
        157 to arrayOf(157, 159, 155),
        159 to arrayOf(157, 161, 159, 155),
        161 to arrayOf(161, 159, 155),
        165 to arrayOf(165)
    )

    /**
     * 2.4 GHz table. Channels 1 to 13 list themselves and every channel up to four away, clipped
     * to the range 1 to 13, with 12 and 13 also listing 14. Channel 14 lists only 12, 13 and
     * itself. For example, 6 gives 2 through 10, and 2 gives 1 through 6.
     */
    private val twoPointFourGhzInterferers: Map<Int, Array<Int>> = mapOf(
        // Note !! : all channels go up to 14 included at 2.4GHz

        // Channel     Overlap
        // +------+------------------------+
        // | 1    | 1, 2, 3, 4, 5,         |
        // +------+------------------------+
        // | 2    | 1, 2, 3, 4, 5, 6       |
        // +------+------------------------+
        // | 3    | 1, 2, 3, 4, 5, 6, 7    |
        // +------+------------------------+
        // | 4    | 1, 2, 3, 4, 5, 6, 7, 8 |
        // +------+------------------------+
        // | 5    | 1, 2, 3, 4, 5, 6, 7, 8 |
        // |      | , 9                    |
        // +------+------------------------+
        // | 6    | 2, 3, 4, 5, 6, 7, 8, 9 |
        // |      | , 10                   |
        // +------+------------------------+
        // | 7    | 3, 4, 5, 6, 7, 8, 9,   |
        // |      | 10, 11                 |
        // +------+------------------------+
        // | 8    | 4, 5, 6, 7, 8, 9, 10,  |
        // |      | 11, 12                 |
        // +------+------------------------+
        // | 9    | 5, 6, 7, 8, 9, 10, 11, |
        // |      | 12, 13                 |
        // +------+------------------------+
        // | 10   | 6, 7, 8, 9, 10, 11, 12 |
        // |      | , 13                   |
        // +------+------------------------+
        // | 11   | 7, 8, 9, 10, 11, 12,   |
        // |      | 13                     |
        // +------+------------------------+
        // | 12   | 8, 9, 10, 11, 12, 13,  |
        // |      | 14                     |
        // +------+------------------------+
        // | 13   | 9, 10, 11, 12, 13, 14  |
        // +------+------------------------+
        // | 14   | 12, 13, 14             |
        // +------+------------------------+
        1 to arrayOf(1, 2, 3, 4, 5),
        2 to arrayOf(1, 2, 3, 4, 5, 6),
        3 to arrayOf(1, 2, 3, 4, 5, 6, 7),
        4 to arrayOf(1, 2, 3, 4, 5, 6, 7, 8),
        5 to arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9),
        6 to arrayOf(2, 3, 4, 5, 6, 7, 8, 9, 10),
        7 to arrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11),
        8 to arrayOf(4, 5, 6, 7, 8, 9, 10, 11, 12),
        9 to arrayOf(5, 6, 7, 8, 9, 10, 11, 12, 13),
        10 to arrayOf(6, 7, 8, 9, 10, 11, 12, 13),
        11 to arrayOf(7, 8, 9, 10, 11, 12, 13),
        12 to arrayOf(8, 9, 10, 11, 12, 13, 14),
        13 to arrayOf(9, 10, 11, 12, 13, 14),
        14 to arrayOf(12, 13, 14)
    )

    /**
     * Returns the channels that overlap the given channel. includeAll only matters on 5 GHz:
     * channel 36 gives [36] by default and [36, 38, 42, 50] with includeAll, while on 2.4 GHz
     * channel 1 gives [1, 2, 3, 4, 5] either way. The array returned is the instance stored in the
     * table, not a copy, so callers must treat it as read-only.
     */
    fun getInterferers(channel: Int, includeAll: Boolean = false): Array<Int> {

        val channelFrequency = FrequencyHelper.getFrequency(channel)

        // The band is derived from the frequency rather than from the channel number. Any band
        // other than these two gives a null map.
        val map: Map<Int, Array<Int>>? = when (FrequencyHelper.getBand(channelFrequency)) {
            FrequencyBand.FREQUENCY_2_4_GHZ -> twoPointFourGhzInterferers
            FrequencyBand.FREQUENCY_5_GHZ -> if (includeAll) fiveGhzAllInterferers else fiveGhzInterferers
            else -> null
        }

        // A null map and a channel missing from the chosen table both end in a fresh empty array,
        // so callers never receive null.
        return map?.get(channel) ?: emptyArray()
    }

}
