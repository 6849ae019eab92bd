package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Wrapper class of technology
 */
public enum EQTechnology {

    /**
     * 5G Technology is available on the selected period (Cat SA or Cat NSA)
     */
    techno5G(5),

    /**
     * 4G Technology is available on the selected period
     */
    techno4G(4),

    /**
     * 3G Technology is available on the selected period
     */
    techno3G(3),

    /**
     * 2G Technology is available on the selected period
     */
    techno2G(2),

    /**
     * No Coverage Technology available on the selected period
     */
    technoNC(0);

    /**
     * Numeric rank of the technology: 5G is 5 down to 2G at 2, and no coverage is 0 rather than 1,
     * so callers compare or store this number, not the ordinal.
     */
    private final int mValue;

    /**
     * Technologies constructor
     */
    EQTechnology(int value) {
        // Fixed per constant at declaration; nothing changes it afterwards.
        mValue = value;
    }

    /**
     * Getter on value on the technology enum
     * @return value of Technology
     **/
    public int getValue() {
        // Returns the declared rank, not ordinal(); reordering the constants leaves these numbers
        // unchanged.
        return mValue;
    }
}
