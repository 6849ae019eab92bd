package com.v3d.equalcore.internal.provider.impl.radio.monitoring.v2;

/**
 * Radio measurements as the monitoring reads them.
 */
public final class RawRadio {

    private RawRadio() {
    }

    /** Where the radio values came from; stored by ordinal. */
    public enum Source {
        /**
         * Values are stored by ordinal, so append new sources after MULTIPLE.
         */
        NOT_AVAILABLE,
        CELL_INFO,
        CELL_LOCATION,
        CELL_LOCATION_SIGNAL_STRENGTH,
        MULTIPLE
    }
}
