/*
 * A Matchable that reports itself as not valid yet matches every other Matchable, null included,
 * because neither method looks at its input.
 */
package com.v3d.equalcore;

public class DefaultMatchPolicy implements Matchable {

    @Override // com.v3d.equalcore.Matchable
    public boolean isValid() {
        return false;
    }

    @Override // com.v3d.equalcore.Matchable
    public boolean matches(Matchable other) {
        return true;
    }
}
