/*
 * A Matchable holding one enabled flag, true by default, that counts as valid while enabled.
 */
package com.v3d.equalcore;

/**
 * A matchable enabled flag
 */
public class EnabledFlag implements Matchable {

    public boolean enabled = true;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public EnabledFlag() {

    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    @Override
    public boolean matches(Matchable m) {
        // Matches only another EnabledFlag with the same value; null or any other type gives
        // false.
        return m instanceof EnabledFlag && ((EnabledFlag) m).enabled == enabled;
    }
}
