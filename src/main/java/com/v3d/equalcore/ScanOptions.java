/*
 * An immutable pair of an enabled flag and a count; the no-argument constructor gives a disabled
 * option with a count of 0.
 */
package com.v3d.equalcore;

public class ScanOptions {
    public ScanOptions() {
        this(false, 0);
    }
    public final boolean enabled;

    public final int count;

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ScanOptions(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

}
