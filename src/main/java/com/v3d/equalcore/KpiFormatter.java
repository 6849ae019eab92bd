/*
 * Single-method contract that turns a SpoolEntry into a String.
 */
package com.v3d.equalcore;

public interface KpiFormatter {
    String format(SpoolEntry spoolEntry);
}
