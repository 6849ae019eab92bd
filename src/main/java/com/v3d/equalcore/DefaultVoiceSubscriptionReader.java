/*
 * Reads the default voice subscription id by reflection on android.telephony.SubscriptionManager.
 * It tries the static method getDefaultVoiceSubscriptionId first and then getDefaultVoiceSubId. It
 * returns null when neither yields a value or the class cannot be found.
 */
package com.v3d.equalcore;

import unnamed.ReflectionReader;

public class DefaultVoiceSubscriptionReader extends ReflectionReader {

    public DefaultVoiceSubscriptionReader(ReflectionInvoker reflectionInvoker) {
        super(reflectionInvoker);
    }

    @Override
    public Object read(Object input) {
        // The input must be a SimSlotInfo for the cast to succeed; the lookup itself does not use
        // it.
        return getDefaultVoiceSubscriptionId((SimSlotInfo) input);
    }

    public Integer getDefaultVoiceSubscriptionId(SimSlotInfo simSlotInfo) {
        try {
            Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");

            OptionalValue callResult =
                    reflectionInvoker.invokeStaticByName(clazz, "getDefaultVoiceSubscriptionId");
            if (callResult.isPresent()) {
                return (Integer) callResult.getValue();
            }

            // Fallback name, tried only when the first call returned no value.
            callResult =
                    reflectionInvoker.invokeStaticByName(clazz, "getDefaultVoiceSubId");
            if (callResult.isPresent()) {
                return (Integer) callResult.getValue();
            }
        } catch (ClassNotFoundException e) {
            // Ignore
        }

        return null;
    }
}
