package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Sort key of the top contacts: total call duration or number of calls.
 */
public enum EQTopContactsGrouping {
    /**
     * There are only two sort keys, and no mix of duration and count.
     */
    Duration, Count
}
