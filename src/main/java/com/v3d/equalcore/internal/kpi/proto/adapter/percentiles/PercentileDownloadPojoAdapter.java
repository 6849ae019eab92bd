/*
 * Fixes the direction to the INCOMING key, so slots that are read fill the download values.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;

/**
 * The download percentiles of a transfer.
 */
public class PercentileDownloadPojoAdapter extends PercentilePojoAdapter {

    public PercentileDownloadPojoAdapter() {
        super(EQDirection.INCOMING.getKey());
    }
}
