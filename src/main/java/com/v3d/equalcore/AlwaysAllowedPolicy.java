package com.v3d.equalcore;

/**
 * Policy case which the rule is always allowed.
 */
public class AlwaysAllowedPolicy implements Matchable {
    @Override
    public boolean matches(Matchable pmatchable) {
        // Never matches another object, whatever is passed in, and always reports itself valid.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
