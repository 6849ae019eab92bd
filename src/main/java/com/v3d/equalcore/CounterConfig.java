/*
 * Holds one mutable integer setting, which is 15 when built without an argument.
 */
package com.v3d.equalcore;

public class CounterConfig {
    public int value;

    public CounterConfig() {
        this(15);
    }

    public CounterConfig(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
