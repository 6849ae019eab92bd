package com.v3d.equalcore;

import unnamed.ReflectiveResolver;

/**
 * Resolves the default data subscription id through SubscriptionManager, using the
 * getDefaultDataSubscriptionId method first and falling back to getDefaultDataSubId.
 */
public class DefaultSubscriptionIdResolver extends ReflectiveResolver {

    /**
     * Adapts the resolver contract to a default data subscription lookup made by reflection, and
     * returns null rather than throwing when the platform class or both methods are unavailable.
     */
    public DefaultSubscriptionIdResolver(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object resolve(Object subscriptionInfo) {
        // The argument must be a SimSlotInfo or null, because any other type throws
        // ClassCastException here. The lookup itself ignores it.
        return getDefaultDataSubscriptionId((SimSlotInfo) subscriptionInfo);
    }

    public Integer getDefaultDataSubscriptionId(SimSlotInfo SimSlotInfo) {
        try {
            Class subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            // Only an absent OptionalValue leads to the older method name being tried next. A
            // present value is cast to Integer as it is.
            OptionalValue defaultSubscriptionIdOptionalVale = reflectionInvoker.invokeStaticByName(subscriptionManagerClass, "getDefaultDataSubscriptionId");

            if (defaultSubscriptionIdOptionalVale.isPresent()) {
                return (Integer) defaultSubscriptionIdOptionalVale.getValue();
            } else {
                OptionalValue defaultDataSubId = reflectionInvoker.invokeStaticByName(subscriptionManagerClass, "getDefaultDataSubId");
                if (defaultDataSubId.isPresent()) {
                    return (Integer) defaultDataSubId.getValue();
                }
            }
        } catch (ClassNotFoundException e) {
        }
        // Reached when the class is missing or neither method yields a value, so callers must
        // handle null.
        return null;
    }
}
