package com.v3d.equalcore;

import androidx.annotation.NonNull;

/**
 * Checks and applies status changes on a part
 */
public interface StatusCallback {

    /**
     * Check whether the new status can be applied to the part
     * @param part Part abstract definition
     * @param status New status
     * @return true if we can apply, false otherwise
     */
    boolean check(@NonNull BaseKpiPart part, int status);

    /**
     * Apply the change of status
     * @param part Part abstract definition
     * @param status New status
     */
    void apply(BaseKpiPart part, int status);
}
