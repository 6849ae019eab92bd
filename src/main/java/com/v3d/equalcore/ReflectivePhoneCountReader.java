/*
 * Maps a SimSlotInfo to its phone count by calling methods of its telephony manager by name
 * through the invoker passed to the superclass. It returns null when no manager is set or when
 * neither call succeeds.
 */
package com.v3d.equalcore;

import unnamed.SimTelephonyAdapter;

/**
 * Reads the phone count through reflection, trying getPhoneCount then the older getSimCount.
 */
public class ReflectivePhoneCountReader extends SimTelephonyAdapter {
    public ReflectivePhoneCountReader(ReflectionInvoker invoker) {
        super(invoker);
    }

    @Override
    public Object map(Object input) {
        return getPhoneCount((SimSlotInfo) input);
    }

    public Integer getPhoneCount(SimSlotInfo slotInfo) {
        if (slotInfo.getTelephonyManager() == null) {
            return null;
        }
        OptionalValue count = this.invoker.invoke(slotInfo.getTelephonyManager(), "getPhoneCount");
        if (count.isPresent()) {
            // Method.invoke boxes an int return value as an Integer, which is what this cast
            // expects.
            return (Integer) count.getValue();
        }
        count = this.invoker.invoke(slotInfo.getTelephonyManager(), "getSimCount");
        return count.isPresent() ? (Integer) count.getValue() : null;
    }
}
