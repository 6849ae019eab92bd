/*
 * Static helpers over a fixed array of 1 through 9.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

public abstract class IntArrays {
    public static final int[] values = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };

    /**
     * With n = 3 this returns {1, 2, 3}. An n above 9 makes arraycopy throw, and a negative n
     * makes the allocation throw.
     */
    public static int[] copyPrefix(int n) {
        int[] copy = new int[n];
        System.arraycopy(values, 0, copy, 0, n);
        return copy;
    }

    /**
     * Subtracts one, so 3 becomes 2. Zero is rejected with an exception rather than returning −1.
     */
    public static int toZeroBased(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
