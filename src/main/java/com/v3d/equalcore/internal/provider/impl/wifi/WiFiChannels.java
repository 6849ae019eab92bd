/*
 * Holds fixed sets of channel numbers, one for the 2 GHz band and several for the 5 GHz band,
 * built once in a static initialiser and exposed as public sorted sets. Every set is a TreeSet, so
 * iteration is in ascending numeric order. As initialised, the union of the four 5 GHz sub-sets
 * holds 42 values, and channels5GhzAll holds the same 42 values written out as a separate literal
 * list.
 */
package com.v3d.equalcore.internal.provider.impl.wifi;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Util class with WiFi channels constants
 */
public abstract class WiFiChannels {
    /**
     * Fourteen consecutive values from 1 to 14.
     */
    public static final Set<Integer> channels2Ghz;
    public static final Set<Integer> channels5GhzUnion;
    public static final Set<Integer> channels5GhzAll;
    public static final Set<Integer> channels5GhzPrimary;
    public static final Set<Integer> channels5GhzWide40;
    public static final Set<Integer> channels5GhzWide80;
    public static final Set<Integer> channels5GhzWide160;

    static {
        // The four 5 GHz sub-sets built here have no values in common, so the union below has 24 +
        // 11 + 5 + 2 = 42 entries.
        channels5GhzPrimary = new TreeSet<>(Arrays.asList(
                36,
                40,
                44,
                48,
                52,
                56,
                60,
                64,
                100,
                104,
                108,
                112,
                116,
                120,
                124,
                128,
                132,
                136,
                140,
                149,
                153,
                157,
                161,
                165
        ));

        channels5GhzWide40 = new TreeSet<>(Arrays.asList(
                38,
                46,
                54,
                62,
                102,
                110,
                118,
                126,
                134,
                151,
                159
        ));
        channels5GhzWide80 = new TreeSet<>(Arrays.asList(
                42,
                58,
                106,
                122,
                155
        ));
        channels5GhzWide160 = new TreeSet<>(Arrays.asList(
                50,
                114
        ));
        // Must come after the four sets it reads; if it ran earlier, addAll would receive null and
        // class initialisation would fail. The double-brace form creates an anonymous TreeSet
        // subclass whose instance initialiser performs the additions.
        channels5GhzUnion = new TreeSet<Integer>() {{
            addAll(channels5GhzPrimary);
            addAll(channels5GhzWide40);
            addAll(channels5GhzWide80);
            addAll(channels5GhzWide160);
        }};
        // Kept as its own literal rather than a reference to the union, so later changes to one
        // list are not reflected in the other.
        channels5GhzAll = new TreeSet<>(Arrays.asList(
                36,
                38,
                40,
                42,
                44,
                46,
                48,
                50,
                52,
                54,
                56,
                58,
                60,
                62,
                64,
                100,
                102,
                104,
                106,
                108,
                110,
                112,
                114,
                116,
                118,
                120,
                122,
                124,
                126,
                128,
                132,
                134,
                136,
                140,
                149,
                151,
                153,
                155,
                157,
                159,
                161,
                165
        ));
        channels2Ghz = new TreeSet<>(Arrays.asList(
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                10,
                11,
                12,
                13,
                14
        ));
    }
}
