/*
 * Finds the default SMS subscription id by calling a static method of
 * android.telephony.SubscriptionManager through the inherited reflection invoker, trying a second
 * method name when the first yields no value.
 */
package com.v3d.equalcore;

import unnamed.ReflectiveResolver;

public class DefaultSmsSubscriptionResolver extends ReflectiveResolver {

    public DefaultSmsSubscriptionResolver(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object resolve(Object slotInfo) {
        // The argument must be a SimSlotInfo or the cast throws; the lookup itself never reads the
        // slot.
        return getDefaultSmsSubscriptionId((SimSlotInfo)slotInfo);
    }

    public Integer getDefaultSmsSubscriptionId(SimSlotInfo slotInfo) {
        try {
            Class clazz = Class.forName("android.telephony.SubscriptionManager");
            OptionalValue optSubId = invoker.invokeStaticByName(clazz,
                    "getDefaultSmsSubscriptionId");

            if(optSubId.isPresent()) {
                return (Integer)optSubId.getValue();
            }

            //Fall back to getDefaultSmsSubId
            optSubId = invoker.invokeStaticByName(clazz,
                    "getDefaultSmsSubId");

            if(optSubId.isPresent()) {
                return (Integer)optSubId.getValue();
            }

        } catch (ClassNotFoundException ex) {

        }

        // Null when neither method name yields a value or the SubscriptionManager class cannot be
        // loaded.
        return null;
    }

}
