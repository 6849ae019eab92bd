/*
 * Gives each IP protocol constant a fixed integer key, and valueForKey maps a stored key back to
 * its constant.
 */
package com.v3d.equalcore.internal.kpi.enums;

import androidx.annotation.Nullable;

public enum EQIpProtocol {

    UNSUPPORTED(-1), UNKNOWN(0), VERSION_4(1), VERSION_6(2);

    private int mKey;

    EQIpProtocol(int key) {
        mKey = key;
    }

    public int getKey() {
        return mKey;
    }

    @Nullable
    public static EQIpProtocol valueForKey(int key) {
        // Stays null when no constant has the key, for example key 3.
        EQIpProtocol returnedValue = null;

        for (EQIpProtocol e : EQIpProtocol.values()) {
            if (e.getKey() == key) {
                returnedValue = e;
                break;
            }
        }

        return returnedValue;
    }
}
