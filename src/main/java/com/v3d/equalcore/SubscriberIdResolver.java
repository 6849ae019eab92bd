/*
 * Reads a SIM slot's subscriber ID by reflectively calling getSubscriberId on the slot's telephony
 * manager, trying an int subscription-id argument first and then a long one.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.SimReflectionResolver;

public class SubscriberIdResolver extends SimReflectionResolver {
    public SubscriberIdResolver(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object resolve(Object obj) {
        return getSubscriberId((SimSlotInfo) obj);
    }

    public String getSubscriberId(SimSlotInfo simSlotInfo) {
        SimIdentifier simIdentifier = simSlotInfo.getSimIdentifier();
        // Without a SimIdentifier there is no subscription id to pass, so null is returned.
        if (simIdentifier != null) {
            // The first variant that yields a present value wins.
            OptionalValue intResult = reflectionInvoker.invokeCached(simSlotInfo.getTelephonyManager(), "getSubscriberId", "getSubscriberIdInt", intParameterTypes, Integer.valueOf(simIdentifier.getSubscriptionId()));
            if (intResult.isPresent()) {
                return (String) intResult.getValue();
            }
            // Reached only when the int variant gave no value; if neither variant does, null is
            // returned.
            OptionalValue longResult = reflectionInvoker.invokeCached(simSlotInfo.getTelephonyManager(), "getSubscriberId", "getSubscriberIdLong", longParameterTypes, Long.valueOf(simIdentifier.getSubscriptionId()));
            if (longResult.isPresent()) {
                return (String) longResult.getValue();
            }
        }
        return null;
    }
}
