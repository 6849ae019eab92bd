/*
 * Matchable boolean that is valid only when true and matches any wrapper holding the same value,
 * so two false wrappers match although neither is valid.
 */
package com.v3d.equalcore;

public class BooleanValueWrapper implements Matchable {
    public final boolean value;

    public BooleanValueWrapper(boolean value) {
        this.value = value;
    }

    @Override
    public boolean isValid() {
        return this.value;
    }

    @Override
    public boolean matches(Matchable other) {
        return other instanceof BooleanValueWrapper && this.value == ((BooleanValueWrapper) other).value;
    }
}
