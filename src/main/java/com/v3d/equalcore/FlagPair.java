/*
 * Immutable pair of boolean flags exposed as a Matchable that matches every other Matchable and
 * always reports itself valid, regardless of the flag values.
 */
package com.v3d.equalcore;

public class FlagPair implements Matchable {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public boolean matches(Matchable matchable) {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }
}
