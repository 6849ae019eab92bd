/*
 * Holds a usage figure and its unit as two strings, both public fields set by the constructor and
 * also read back through getters.
 */
package com.orange.usage;

public class FormattedDataUsage {
    public String usage, unit;

    public FormattedDataUsage(String usage, String unit) {
        this.usage = usage;
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsage() {
        return usage;
    }
}
