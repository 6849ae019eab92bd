package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

/**
 * Interface handling an amount of each technologies included in latitude / longitude bounds
 */
public interface EQTechnologyCounts {

    /**
     * Getter on the amount of 5G technology
     *
     * @return Int
     */
    int getTotal5G();

    /**
     * Getter on the amount of 4G technology
     *
     * @return Int
     */
    int getTotal4G();

    /**
     * Getter on the amount of 3G technology
     *
     * @return Int
     */
    int getTotal3G();

    /**
     * Getter on the amount of 2G technology
     *
     * @return Int
     */
    int getTotal2G();

    /**
     * Getter on the amount of no coverage technology
     *
     * @return Int
     */
    int getTotalNC();

    /**
     * Unlike the totals above, this has no documentation; it is declared non-null, so
     * implementations must return a constant such as technoNC even when every total is zero.
     */
    @NonNull
    EQTechnology getMeanTechnology();

}
