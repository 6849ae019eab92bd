/*
 * Gives processors a default getCellInformation that returns a new CellInformation built with no
 * arguments, serialized on the instance by @Synchronized.
 */
package com.v3d.android.library.radio.radio.processing.abstracts

import com.v3d.android.library.radio.radio.model.CellInformation

/**
 * Base class for radio source processing.
 */
public abstract class Processor<T : Source> {
    @Synchronized
    public open fun getCellInformation(source: T): CellInformation {
        return CellInformation()
    }
}
