/*
 * Reads a SIM's operator string through reflective TelephonyManager calls keyed by a subscription
 * id. map casts its argument to SimSlotInfo and delegates to readSimOperator. That method tries up
 * to four invocations through the inherited invoker and returns the first present value.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.SimTelephonyAdapter;

public class SimOperatorProvider extends SimTelephonyAdapter {
    public SimOperatorProvider(ReflectionInvoker invoker) {
        super(invoker);
    }

    @Override
    public Object map(Object obj) {
        // Throws ClassCastException for anything that is not a SimSlotInfo.
        return readSimOperator((SimSlotInfo) obj);
    }

    // tries the numeric operator first, then the plain operator, each with an int and a long subscription id
    public String readSimOperator(SimSlotInfo slotInfo) {
        SimIdentifier identifier = slotInfo.getSimIdentifier();
        // Without an identifier there is no subscription id, so null is returned without any call.
        if (identifier != null) {
            int subscriptionId = identifier.getSubscriptionId();
            TelephonyManager manager = slotInfo.getTelephonyManager();
            // Each attempt passes the real method name plus its own second string, e.g.
            // getSimOperatorNumericInt versus getSimOperatorNumericLong, so the int and long
            // variants are distinct calls to the invoker.
            OptionalValue invokeCached = this.invoker.invokeCached(manager, "getSimOperatorNumeric", "getSimOperatorNumericInt", this.intParameterTypes, Integer.valueOf(subscriptionId));
            if (invokeCached.isPresent()) {
                return (String) invokeCached.getValue();
            }
            // The same id is widened to long, so both variants carry the same number, e.g. 3 and
            // 3L.
            OptionalValue invokeCached2 = this.invoker.invokeCached(slotInfo.getTelephonyManager(), "getSimOperatorNumeric", "getSimOperatorNumericLong", this.longParameterTypes, Long.valueOf((long) subscriptionId));
            if (invokeCached2.isPresent()) {
                return (String) invokeCached2.getValue();
            }
            OptionalValue invokeCached3 = this.invoker.invokeCached(slotInfo.getTelephonyManager(), "getSimOperator", "getSimOperatorInt", this.intParameterTypes, Integer.valueOf(subscriptionId));
            if (invokeCached3.isPresent()) {
                return (String) invokeCached3.getValue();
            }
            OptionalValue invokeCached4 = this.invoker.invokeCached(slotInfo.getTelephonyManager(), "getSimOperator", "getSimOperatorLong", this.longParameterTypes, Long.valueOf((long) subscriptionId));
            if (invokeCached4.isPresent()) {
                return (String) invokeCached4.getValue();
            }
        }
        // Also reached when all four attempts come back absent.
        return null;
    }
}
