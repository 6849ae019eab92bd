/*
 * Maps a SafeModeState to a short lowercase name; getStateName only delegates to toStateName.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import kotlin.NoWhenBranchMatchedException;

public abstract class SafeModeStateKt {
    public static final String getStateName(SafeModeState state) {
        return toStateName(state);
    }

    public static final String toStateName(SafeModeState stateString) {
        // Any constant other than these three throws Kotlin's NoWhenBranchMatchedException, and a
        // null state throws NullPointerException at the switch itself.
        switch (stateString) {
            case SAFE_MODE:
                return "safe";
            case DISABLED:
                return "crash";
            case LIMITED_MODE:
                return "limited";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
