/*
 * Wi-Fi bands decoded from ordinals.
 */
package com.v3d.equalcore.external.manager.result.enums;

public enum WiFiBand {
    UNKNOWN,
    BAND_2_4GHz,
    BAND_5GHz,
    BAND_6GHz;

    public static WiFiBand fromOrdinal(int ordinal) {
        WiFiBand[] wiFiBands = WiFiBand.values();
        // Any ordinal above 3 falls back to UNKNOWN instead of throwing.
        if (ordinal > (wiFiBands.length - 1)) return UNKNOWN;
        return wiFiBands[ordinal];
    }
}
