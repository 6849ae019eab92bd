/*
 * ApplicationVolumeKpiBucket preset with fixed identifiers and placeholder values, so only the
 * begin and end times and the SIM subscriber and slot vary.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

public class DurationIndicator extends ApplicationVolumeKpiBucket {

    public DurationIndicator(long beginTime, long endTime, String simSubscriberId, Integer simSlotIndexId) {
        super(1, "com.v3d.duration.indicator", "", "DURATION", -1, -1, EQNetworkGeneration.UNKNOWN, beginTime, endTime, 0L, 0L, false, false, simSubscriberId, simSlotIndexId);
    }
}
