package com.orange.orangethankyou;

/**
 * How far the customer is in collecting the three stars of a badge, as a progress percentage.
 */
public enum GamificationStaus {
    /**
     * Values are whole-number percentages of three stars, so one and two stars give 33 and 66, not
     * 33.3 and 66.7.
     */
    ZERO(0), ONE_THIRD(33), TWO_THIRD(66), FULL(100);

    private final int status;

    GamificationStaus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
