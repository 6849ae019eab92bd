/*
 * Lets the default data subscription id be read through the generic reader interface, whose input
 * is a SimSlotInfo. The calls go through the shared ReflectionInvoker as static calls on
 * SubscriptionManager, so the result is the same whichever slot is passed.
 */
package com.v3d.equalcore;

import unnamed.ReflectionReader;

/**
 * Reads the default data subscription id through reflection on SubscriptionManager.
 */
public class DefaultSubscriptionIdReader extends ReflectionReader {

    public DefaultSubscriptionIdReader(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object read(Object input) {
        // The cast throws ClassCastException if the input is not a SimSlotInfo; a null input
        // passes the cast.
        return getDefaultDataSubscriptionId((SimSlotInfo) input);
    }

    /**
     * Tries the newer method name first, then the older one; returns null when neither exists or
     * the class is absent.
     */
    public Integer getDefaultDataSubscriptionId(SimSlotInfo simSlotInfo) {
        try {
            Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");

            OptionalValue callResult = reflectionInvoker.invokeStaticByName(clazz, "getDefaultDataSubscriptionId");
            if (callResult.isPresent()) {
                // The returned value is cast to Integer, so a result of another type throws
                // instead of falling through to the older method name.
                return (Integer) callResult.getValue();
            }

            callResult = reflectionInvoker.invokeStaticByName(clazz, "getDefaultDataSubId");
            if (callResult.isPresent()) {
                return (Integer) callResult.getValue();
            }
        } catch (ClassNotFoundException e) {
            // Ignore
        }

        return null;
    }
}
