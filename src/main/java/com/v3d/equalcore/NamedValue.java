/*
 * Immutable holder for a single string value, which may be null.
 */
package com.v3d.equalcore;

public class NamedValue {

    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
