package com.v3d.equalcore;

import com.v3d.equalcore.external.EQServiceMode;

/**
 * Gives the mapping from a step's rejection reason to its end code for a service mode: scheduled
 * tests report missing coverage or data as a failure (2), while on-click and passive tests report
 * every rejection as cancelled (5).
 */
public class TaskFactory {

    public RejectedReasonCode create(EQServiceMode mode) {
        // Only SSM gets the mapper. Every other mode, null included, gets the scorer.
        if (mode == EQServiceMode.SSM) {
            return new RejectedReasonMapper();
        }
        return new RejectedReasonScorer();
    }
}
