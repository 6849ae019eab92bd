package com.v3d.android.library.radio.radio.processing.abstracts

import com.v3d.android.library.radio.radio.model.CellInformation

/**
 * Common interface for all radio source data.
 */
public interface Source {
    /**
     * Tells which CellInformation.Source kind this data came from, so a Processor bound to T can
     * label what it builds.
     */
    public val source: CellInformation.Source
}
