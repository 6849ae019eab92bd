/*
 * Fixes the direction to the OUTGOING key, the one key whose slots fill the upload values.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;

/**
 * The upload percentiles of a transfer.
 */
public class PercentileUploadPojoAdapter extends PercentilePojoAdapter {

    public PercentileUploadPojoAdapter() {
        super(EQDirection.OUTGOING.getKey());
    }
}
