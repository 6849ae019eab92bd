package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.ReflectiveValueReader;

public class SimPhoneCountReader extends ReflectiveValueReader {

    public SimPhoneCountReader(ReflectionInvoker3 pInvoker) {
        super(pInvoker);
    }

    @Override
    public Object invoke(Object simSlot) {
        return getPhoneCount(((SimSlotInfo) simSlot));
    }

    /**
     * Returns null when the slot has no SIM identifier or the reflective call yields no value.
     */
    public Integer getPhoneCount(SimSlotInfo simSlotInfo) {
        SimIdentifier imsi = simSlotInfo.getSimIdentifier();

        if (imsi != null) {
            // The subscription id is passed as the call argument to the reflective invoker.
            OptionalValue result = invoker.invokeCached(simSlotInfo.getTelephonyManager(), "getPhoneCount", "getPhoneCount", parameterTypes, Integer.valueOf(imsi.getSubscriptionId()));
            if (result.isPresent()) {
                return (Integer) result.getValue();
            } else {
                return null;
            }
        }
        return null;
    }
}
