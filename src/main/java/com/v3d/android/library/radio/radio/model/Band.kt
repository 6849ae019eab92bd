/*
 * Maps channel numbers and band indexes onto a fixed table of radio bands, each holding its index,
 * a display label and a channel range. Both lookups in the companion object scan the constants in
 * declaration order and return the first match, or null when none matches. Nothing is cached or
 * shared between calls.
 */
package com.v3d.android.library.radio.radio.model

/**
 * Common bands for all generations
 * @property band the band number
 * @property label the band label
 * @property lowRange lowest Absolute Radio-Frequency Channel Number
 * @property highRange higher Absolute Radio-Frequency Channel Number
 */
enum class Band(val band: Int, val label: String, val lowRange: Int, val highRange: Int) {
    /**
     * Constants are declared in ascending band number, and this order is also the order in which
     * both lookups test them.
     */
    BAND_1(band = 1, label = "2100", lowRange = 0, highRange=600),
    BAND_2(band = 2, label = "1900", lowRange = 600, highRange=1200),
    BAND_3(band = 3, label = "1800", lowRange = 1200, highRange=1950),
    BAND_4(band = 4, label = "1700", lowRange = 1950, highRange=2400),
    BAND_5(band = 5, label = "850", lowRange = 2400, highRange=2650),
    BAND_6(band = 6, label = "UMTS only", lowRange = 2650, highRange=2750),
    BAND_7(band = 7, label = "2600", lowRange = 2750, highRange=3450),
    BAND_8(band = 8, label = "900 GSM", lowRange = 3450, highRange=3800),
    BAND_9(band = 9, label = "1800", lowRange = 3800, highRange=4150),
    BAND_10(band = 10, label = "AWS-1+", lowRange = 4150, highRange=4750),
    BAND_11(band = 11, label = "1500 Lower", lowRange = 4750, highRange=4950),
    /**
     * BAND_11 ends at 4950 and BAND_12 starts at 5010, so an EARFCN such as 4980 falls in no range
     * and getBandFromEarfcn returns null for it.
     */
    BAND_12(band = 12, label = "700 a", lowRange = 5010, highRange=5180),
    BAND_13(band = 13, label = "700 c", lowRange = 5180, highRange=5280),
    BAND_14(band = 14, label = "700 PS", lowRange = 5280, highRange=5380),
    /**
     * Band numbers 15 and 16 have no constant, so getBandFromBandIndex(15) returns null.
     */
    BAND_17(band = 17, label = "700 b", lowRange = 5730, highRange=5850),
    BAND_18(band = 18, label = "800 Lower", lowRange = 5850, highRange=6000),
    BAND_19(band = 19, label = "800 Upper", lowRange = 6000, highRange=6150),
    BAND_20(band = 20, label = "800 DD", lowRange = 6150, highRange=6450),
    BAND_21(band = 21, label = "1500 Upper", lowRange = 6450, highRange=6600),
    BAND_22(band = 22, label = "3500", lowRange = 6600, highRange=7400),
    BAND_23(band = 23, label = "2000 S-band", lowRange = 7500, highRange=7700),
    BAND_24(band = 24, label = "1600 L-band", lowRange = 7700, highRange=8040),
    BAND_25(band = 25, label = "1900+", lowRange = 8040, highRange=8690),
    BAND_26(band = 26, label = "850+", lowRange = 8690, highRange=9040),
    BAND_27(band = 27, label = "800 SMR", lowRange = 9040, highRange=9210),
    BAND_28(band = 28, label = "700 APT", lowRange = 9210, highRange=9660),
    BAND_29(band = 29, label = "700 d", lowRange = 9660, highRange=9770),
    BAND_30(band = 30, label = "2300 WCS", lowRange = 9770, highRange=9870),
    BAND_31(band = 31, label = "450", lowRange = 9870, highRange=9920),
    BAND_32(band = 32, label = "1500 L-band", lowRange = 9920, highRange=10360),
    /**
     * No range covers 10360 up to 36000, so EARFCNs in that gap return null.
     */
    BAND_33(band = 33, label = "TD 1900", lowRange = 36000, highRange=36200),
    BAND_34(band = 34, label = "TD 2000", lowRange = 36200, highRange=36350),
    BAND_35(band = 35, label = "TD PCS Lower", lowRange = 36350, highRange=36950),
    BAND_36(band = 36, label = "TD PCS Upper", lowRange = 36950, highRange=37550),
    BAND_37(band = 37, label = "TD PCS Center gap", lowRange = 37550, highRange=37750),
    BAND_38(band = 38, label = "TD 2600", lowRange = 37750, highRange=38250),
    BAND_39(band = 39, label = "TD 1900+", lowRange = 38250, highRange=38650),
    BAND_40(band = 40, label = "TD 2300", lowRange = 38650, highRange=39650),
    BAND_41(band = 41, label = "TD 2500", lowRange = 39650, highRange=41590),
    BAND_42(band = 42, label = "TD 3500", lowRange = 41590, highRange=43590),
    BAND_43(band = 43, label = "TD 3700", lowRange = 43590, highRange=45590),
    BAND_44(band = 44, label = "TD 700", lowRange = 45590, highRange=46590),
    BAND_45(band = 45, label = "TD 1500", lowRange = 46590, highRange=46790),
    BAND_46(band = 46, label = "TD Unlicensed", lowRange = 46790, highRange=54540),
    BAND_47(band = 47, label = "TD V2X", lowRange = 54540, highRange=55240),
    BAND_48(band = 48, label = "TD 3600", lowRange = 55240, highRange=56740),
    BAND_49(band = 49, label = "TD 3600r", lowRange = 56740, highRange=58240),
    BAND_50(band = 50, label = "TD 1500+", lowRange = 58240, highRange=59090),
    BAND_51(band = 51, label = "TD 1500-", lowRange = 59090, highRange=59140),
    BAND_52(band = 52, label = "TD 3300", lowRange = 59140, highRange=60140),
    /**
     * Ranges jump from 60140 to 65536 here, so values in between match no band.
     */
    BAND_65(band = 65, label = "2100", lowRange = 65536, highRange=66436),
    BAND_66(band = 66, label = "1700", lowRange = 66436, highRange=67336),
    BAND_67(band = 67, label = "700", lowRange = 67336, highRange=67536),
    BAND_68(band = 68, label = "700", lowRange = 67536, highRange=67836),
    BAND_69(band = 69, label = "2600", lowRange = 67836, highRange=68336),
    BAND_70(band = 70, label = "2000", lowRange = 68336, highRange=68586),
    BAND_71(band = 71, label = "600", lowRange = 68586, highRange=68936),
    BAND_72(band = 72, label = "450", lowRange = 68936, highRange=68986),
    BAND_73(band = 73, label = "450", lowRange = 68986, highRange=69036),
    BAND_74(band = 74, label = "1500", lowRange = 69036, highRange=69466),
    BAND_75(band = 75, label = "1500", lowRange = 69466, highRange=70316),
    BAND_76(band = 76, label = "1500", lowRange = 70316, highRange=70366),
    /**
     * The ranges of BAND_77 and BAND_78 overlap constants declared earlier. For example, 3500 lies
     * in BAND_8 (3450 to 3800) and BAND_78 (3300 to 3800), and getBandFromEarfcn returns BAND_8
     * because it is found first.
     */
    BAND_77(band = 77, label = "3700", lowRange = 3300, highRange=4200),
    BAND_78(band = 78, label = "3500", lowRange = 3300, highRange=3800),
    BAND_85(band = 85, label = "700", lowRange = 70366, highRange=70546),

    BAND_252(band = 252, label = "Unlicensed NII-1", lowRange = 255144, highRange=256144),
    /**
     * The semicolon ends the constant list and is required because members follow it.
     */
    BAND_255(band = 255, label = "Unlicensed NII-3", lowRange = 260894, highRange=262144);

    /**
     * Replaces the enum's default name output with all four properties. For example, BAND_1 prints
     * as Band{mBand=1, mLabel='2100', mLowRange=0, mHighRange=600}.
     */
    override fun toString(): String {
        return "Band{" +
                "mBand=" + band +
                ", mLabel='" + label + '\'' +
                ", mLowRange=" + lowRange +
                ", mHighRange=" + highRange +
                '}'
    }

    companion object {

        /**
         * This method returns the matching enum for the corresponding EARFCN
         * @param earfcn the frequency of the wanted band
         * @return the band for the EARFCN, null if not found
         */
        fun getBandFromEarfcn(earfcn: Int): Band? {
            // Linear scan over every constant, so the first range containing the value wins
            // whenever ranges overlap.
            for (band in Band.values()) {
                // lowRange is inclusive and highRange is exclusive, so a shared boundary belongs
                // to the later band only. For example, 600 returns BAND_2, not BAND_1. A negative
                // value never matches, since the lowest lowRange is 0.
                if (earfcn >= band.lowRange && earfcn < band.highRange) {
                    // Found band
                    return band
                }
            }
            // Nothing found
            return null
        }

        /**
         * Matches on the band property, not on the ordinal. For example, 65 returns BAND_65 even
         * though that constant's position in the list is not 65. Band numbers are unique, so at
         * most one constant can match.
         */
        fun getBandFromBandIndex(bandIndex: Int): Band? {
            for (band in Band.values()) {
                if (bandIndex == band.band) {
                    return band
                }
            }
            // Reached for any number without a constant, such as 0 or 53.
            return null
        }
    }
}
