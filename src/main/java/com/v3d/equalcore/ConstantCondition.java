/*
 * Matchable that is always valid and never matches any other Matchable.
 */
package com.v3d.equalcore;

public class ConstantCondition implements Matchable {

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean matches(Matchable other) {
        return false;
    }
}
