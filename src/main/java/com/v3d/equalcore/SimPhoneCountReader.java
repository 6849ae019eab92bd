/*
 * Reads the phone count from a SIM slot's telephony manager by reflection, returning null when the
 * slot has no SIM identifier or the reflective call yields no value.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.ReflectiveValueReader;

public class SimPhoneCountReader extends ReflectiveValueReader {

    public SimPhoneCountReader(ReflectionInvoker pInvoker) {
        super(pInvoker);
    }

    @Override
    public Object invoke(Object simSlot) {
        // The generic entry point expects a SimSlotInfo and casts to it.
        return getPhoneCount(((SimSlotInfo) simSlot));
    }

    public Integer getPhoneCount(SimSlotInfo simSlotInfo) {
        // The identifier only gates the call; its value is not otherwise used.
        SimIdentifier imsi = simSlotInfo.getSimIdentifier();

        if (imsi != null) {
            // The platform method takes no argument, so the reflective invoker is called without one.
            OptionalValue result = invoker.invokeCached(simSlotInfo.getTelephonyManager(), "getPhoneCount", "getPhoneCount", new Class<?>[0], new Object[0]);
            if (result.isPresent()) {
                return (Integer) result.getValue();
            } else {
                return null;
            }
        }
        return null;
    }
}
