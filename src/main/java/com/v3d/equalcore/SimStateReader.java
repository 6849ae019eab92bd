/*
 * Maps a SimSlotInfo to its SIM state through the inherited ReflectionInvoker, calling the slot's
 * own TelephonyManager with the slot index.
 */
package com.v3d.equalcore;

import unnamed.SimTelephonyAdapter;

/**
 * Reads the SIM state of a slot through the hidden TelephonyManager.getSimState(int slotIndex).
 */
public class SimStateReader extends SimTelephonyAdapter {
    public SimStateReader(ReflectionInvoker invoker) {
        super(invoker);
    }

    @Override
    public Object map(Object input) {
        return getSimState((SimSlotInfo) input);
    }

    /**
     * Null when there is no TelephonyManager or the method cannot be invoked.
     */
    public Integer getSimState(SimSlotInfo slotInfo) {
        if (slotInfo.getTelephonyManager() == null) {
            return null;
        }
        // The slot index is boxed to match the inherited intParameterTypes. A present result is
        // cast to Integer, so a present value of any other type throws ClassCastException.
        OptionalValue state = this.invoker.invokeCached(slotInfo.getTelephonyManager(), "getSimState", "getSimStateInt", this.intParameterTypes, Integer.valueOf(slotInfo.getSlotIndex()));
        return state.isPresent() ? (Integer) state.getValue() : null;
    }
}
