/*
 * Resolves Android subscription ids from either a SIM slot index or a subscriber id, using the
 * TelephonyManager and SubscriptionManager fetched once in the constructor. Slot lookups scan the
 * active subscription list on each call. Subscriber lookups check subscriptionCache first and
 * store each successful match there. A missing input, manager or match yields null.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CubeRepository {
    public final TelephonyManager telephonyManager;
    public final SubscriptionManager subscriptionManager;
    public final Map subscriptionCache = new HashMap();

    public CubeRepository(Context context) {
        // "phone" and "telephony_subscription_service" are the values of Context.TELEPHONY_SERVICE
        // and Context.TELEPHONY_SUBSCRIPTION_SERVICE; if either service lookup returns null, both
        // lookup methods return null.
        this.telephonyManager = (TelephonyManager)context.getSystemService("phone");
        this.subscriptionManager = (SubscriptionManager)context.getSystemService("telephony_subscription_service");
    }

    public Integer getSubscriptionIdForSlot(Integer slotIndex) {
        Integer subscriptionId = null;
        if (slotIndex != null && subscriptionManager != null && telephonyManager != null) {
            final List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                    // The first active subscription in the requested slot wins; the
                    // null-initialized local is returned only when nothing matches.
                    if (slotIndex.intValue() == subscriptionInfo.getSimSlotIndex()) {
                        return subscriptionInfo.getSubscriptionId();
                    }
                }
            }
        }
        return subscriptionId;
    }

    public Integer getSubscriptionIdForSubscriber(String subscriberId) {
        Integer subscriptionId = null;
        if (subscriberId != null) {
            // A cache hit skips the system query; failed lookups are not cached, so an unknown
            // subscriber repeats the scan on every call, and this class never removes entries when
            // subscriptions change.
            subscriptionId = (Integer)this.subscriptionCache.get(subscriberId);
            if (subscriptionId == null && this.subscriptionManager != null && this.telephonyManager != null) {
                try {
                    final List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList != null) {
                        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                            // Each candidate is checked through a TelephonyManager scoped to its
                            // subscription; any exception, such as a SecurityException without
                            // phone-state permission, ends the scan and returns null.
                            if (subscriberId.equals(this.telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId()).getSubscriberId())) {
                                subscriptionId = subscriptionInfo.getSubscriptionId();
                                this.subscriptionCache.put(subscriberId, subscriptionId);
                                break;
                            }
                        }
                    }
                }
                catch (Exception ex) {}
            }
        }
        return subscriptionId;
    }
}
