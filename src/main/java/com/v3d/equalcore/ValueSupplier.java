package com.v3d.equalcore;

/**
 * Lazily supplies a value whose type callers must know.
 */
public interface ValueSupplier {

    /**
     * @return the supplied value
     */
    Object getValue();
}
