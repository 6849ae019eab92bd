package com.v3d.equalcore;

import android.telephony.TelephonyManager;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.ReflectiveSimReader;

public class SimLine1NumberReader extends ReflectiveSimReader {
    public SimLine1NumberReader(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object readValue(Object arg) {
        // The argument must be a SimSlotInfo; any other type fails the cast.
        return readLine1Number((SimSlotInfo) arg);
    }

    public String readLine1Number(SimSlotInfo simSlotInfo) {
        String number;
        SimIdentifier simIdentifier = simSlotInfo.getSimIdentifier();
        // Without a SimIdentifier there is no subscription id to pass, so no variant is tried.
        if (simIdentifier == null) {
            return null;
        }
        int subscriptionId = simIdentifier.getSubscriptionId();
        ReflectionInvoker intInvoker = this.invoker;
        TelephonyManager telephonyManager = simSlotInfo.getTelephonyManager();
        Class[] intTypes = this.intParameterTypes;
        Object[] intArgs = new Object[1];
        intArgs[0] = subscriptionId;
        // The first attempt passes the subscription id boxed as an Integer, matching
        // intParameterTypes.
        OptionalValue line1NumberOfInt = intInvoker.invokeCached(telephonyManager, "getLine1Number", "getLine1NumberInt", intTypes, intArgs);
        if (line1NumberOfInt.isPresent()) {
            number = (String) line1NumberOfInt.getValue();
        } else {
            ReflectionInvoker longInvoker = this.invoker;
            TelephonyManager longTelephonyManager = simSlotInfo.getTelephonyManager();
            Class[] longTypes = this.longParameterTypes;
            Object[] longArgs = new Object[1];
            // The same id is widened to long for the variants that take a long subscription id.
            longArgs[0] = Long.valueOf((long) subscriptionId);
            OptionalValue line1NumberOfLong = longInvoker.invokeCached(longTelephonyManager, "getLine1Number", "getLine1NumberLong", longTypes, longArgs);
            if (line1NumberOfLong.isPresent()) {
                number = (String) line1NumberOfLong.getValue();
            } else {
                // Both getLine1NumberForSubscriber variants are tried only after both
                // getLine1Number variants return no value.
                OptionalValue line1NumberForSubscriberOfInt = this.invoker.invokeCached(simSlotInfo.getTelephonyManager(), "getLine1NumberForSubscriber", "getLine1NumberForSubscriberInt", this.intParameterTypes, Integer.valueOf(subscriptionId));
                if (line1NumberForSubscriberOfInt.isPresent()) {
                    number = (String) line1NumberForSubscriberOfInt.getValue();
                } else {
                    OptionalValue line1NumberForSubscriberOfLong = this.invoker.invokeCached(simSlotInfo.getTelephonyManager(), "getLine1NumberForSubscriber", "getLine1NumberForSubscriberLong", this.longParameterTypes, Long.valueOf((long) subscriptionId));
                    if (line1NumberForSubscriberOfLong.isPresent()) {
                        number = (String) line1NumberForSubscriberOfLong.getValue();
                    } else {
                        // All four lookups returned no value.
                        return null;
                    }
                }
            }
        }
        return number;
    }
}
