/*
 * Maps a rejected reason to an integer error code. Every listed reason, and any other through the
 * default branch, yields 5, so the result never depends on the argument; a null argument makes the
 * switch throw a NullPointerException.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/**
 * Bridge to convert score rejected reason to error code
 */
public class RejectedReasonScorer implements RejectedReasonCode {

    /**
     * @return get error code
     */
    @Override
    public int getReasonCode(RejectedReason rejectedReason) {
        switch (rejectedReason) {

            case NETWORK_NO_SIM_AVAILABLE:
            case NETWORK_AIRPLANE_MODE:
            case DATA_DISABLED_BY_USER:
            case DATA_DISABLED_BY_DATA_SAVER:
            case ROAMING_MODE_ENABLED:
            case SCREEN_IS_TURNED_ON:
            case WIFI_MODE_ENABLED:
            case DATA_DISABLED_BY_DOZE_MODE:
            case DATA_NOT_AVAILABLE:
            case NETWORK_NO_COVERAGE:
            case DATA_NOT_AVAILABLE_FROM_DETAILED:
            default:
                return 5;
        }
    }
}
