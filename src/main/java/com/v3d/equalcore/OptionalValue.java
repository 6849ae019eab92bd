package com.v3d.equalcore;

import java.util.NoSuchElementException;

/**
 * Container for a value that may be absent.
 *
 * Constructed in two flavours:
 *  • {@link #OptionalValue(Object)} — wraps the given value, present.
 *  • {@link #OptionalValue()}       — empty, present=false.
 *
 * Note: storing a literal {@code null} via the {@code (Object)} ctor
 * still yields {@code present=true} and {@code value=null}.
 */
public class OptionalValue<T> {

    public final Object value;
    public final boolean present;

    public OptionalValue(Object pValue) {
        this.value = pValue;
        this.present = true;
    }

    /**
     * Returns the wrapped value if it is not null, else {@code other}.
     */
    public Object orElse(Object other) {
        // Null and absent are not told apart here: a present-but-null value also yields other, so
        // check isPresent() when that difference matters.
        return value != null ? value : other;
    }

    public OptionalValue() {
        this.value = null;
        this.present = false;
    }

    /**
     * Returns the wrapped value, or throws if it is null.
     */
    public Object getOrThrow() {
        // Keys on null rather than on present, so a value wrapped as null throws even though
        // isPresent() is true.
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    public Object getValue() {
        return value;
    }

    public boolean isPresent() {
        return present;
    }

    @Override
    public String toString() {
        // A present null prints as "null"; only the empty instance prints "N/A".
        return present ? String.valueOf(value) : "N/A";
    }

}
