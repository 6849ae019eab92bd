/*
 * Supplies values by calling the subclass's computeValue afresh on every getValue call, with no
 * caching.
 */
package com.v3d.equalcore;

public abstract class AbstractValueSupplier<T> implements ValueSupplier {

    protected Object value;

    @Override
    public Object getValue() {
        return computeValue();
    }

    /**
     * @return the computed value
     */
    public abstract Object computeValue();
}
