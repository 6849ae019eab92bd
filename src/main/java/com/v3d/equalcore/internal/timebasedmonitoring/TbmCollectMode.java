package com.v3d.equalcore.internal.timebasedmonitoring;

/**
 * How time-based monitoring keeps its samples; stored by ordinal.
 */
public enum TbmCollectMode {
    /**
     * Stored by ordinal, so keep this order and add new modes only at the end.
     */
    RAW,
    AGGREGATED;
}
