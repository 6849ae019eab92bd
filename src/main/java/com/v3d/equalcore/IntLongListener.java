/*
 * Callback for one long value tagged with an int index.
 */
package com.v3d.equalcore;

public interface IntLongListener {
    void onValue(int index, long value);
}
