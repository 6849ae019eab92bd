/*
 * Answers whether a SIM's subscription is roaming by calling TelephonyManager's isNetworkRoaming
 * through reflection, with the subscription id as an Integer argument.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

public class TelephonyRoamingProvider implements SimParamResolver {
    public final TelephonyManager telephonyManager;
    public final TargetReflectionInvoker telephonyReader;

    public TelephonyRoamingProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
        this.telephonyReader = new TargetReflectionInvoker(this.telephonyManager);
    }

    @Override
    public OptionalValue resolve(SimIdentifier simIdentifier) {
        OptionalValue result =
                this.telephonyReader.invoke("isNetworkRoaming", parameterTypes, Integer.valueOf(simIdentifier.getSubscriptionId()));

        // An absent reflective result gives an empty OptionalValue; a present one is cast to
        // Boolean and rewrapped.
        if (result.isPresent()) {
            return new OptionalValue((Boolean) result.getValue());
        }
        return new OptionalValue();
    }
}
