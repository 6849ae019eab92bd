/*
 * Holds a required int and an optional Integer in final fields; the one-argument constructor
 * leaves the optional value null.
 */
package com.v3d.equalcore;

public class NullableIntPair {
    public final Integer optionalValue;
    public final int primaryValue;

    public NullableIntPair(int i) {
        this(i, null);
    }

    public int getPrimaryValue() {
        return this.primaryValue;
    }

    public Integer getOptionalValue() {
        return this.optionalValue;
    }

    public NullableIntPair(int i, Integer num) {
        this.optionalValue = num;
        this.primaryValue = i;
    }
}
