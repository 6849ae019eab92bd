/*
 * Gives access to SIM and subscription details through the Android telephony and subscription
 * services, reached through the wrapped Context. Telephony managers are wrapped in a SimSlotInfo
 * with the SIM identifier and a subscription id. That id falls back to a value from the provider
 * set's indicator resolver. Subscription lists are read only when the phone permission group is
 * granted, and an empty list stands in for a missing service, a denied permission or a null system
 * answer.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.List;

public class SimManager extends ContextWrapper {
    public final PermissionChecker permissionChecker;
    public final KpiProviderSet configSource;

    public SimManager(Context context, KpiProviderSet configSource, PermissionChecker permissionChecker) {
        super(context);
        this.configSource = configSource;
        this.permissionChecker = permissionChecker;
    }

    /**
     * Returns null when there is no telephony service; the per-subscription manager is made only
     * from API 24 and only when an identifier is given.
     */
    public final SimSlotInfo createTelephonyManager(SimIdentifier identifier, Integer subscriptionId) {
        TelephonyManager telManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telManager == null) {
            return null;
        }
        TelephonyManager forSubscriptionId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && identifier != null) {
            forSubscriptionId = telManager.createForSubscriptionId(identifier.getSubscriptionId());
        }
        // When no subscription id is given, it is resolved through getDefaultSubscriptionId.
        return new SimSlotInfo(telManager, forSubscriptionId, identifier, subscriptionId == null ? getDefaultSubscriptionId() : subscriptionId.intValue());
    }

    public SimSlotInfo createSimInfo(SimIdentifier identifier) {
        return createTelephonyManager(identifier, null);
    }

    public List<SimIdentifier> getActiveSimIdentifiers() {
        List<SimIdentifier> identifiers = new ArrayList<>();
        SubscriptionManager smm = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
        if (smm != null && this.permissionChecker.hasAllPermissionGroups(EQPermissionsGroup.PERMISSION_GROUP_PHONE)) {
            List<SubscriptionInfo> subs = smm.getActiveSubscriptionInfoList();
            if (subs != null) {
                for (SubscriptionInfo sub : subs) {
                    // Each active subscription becomes an identifier that pairs its slot index
                    // with its subscription id.
                    identifiers.add(new SimIdentifier(sub.getSimSlotIndex(), sub.getSubscriptionId()));
                }
            }
        }
        return identifiers;
    }

    public int getDefaultSubscriptionId() {
        IndicatorResolver subIdResolver = this.configSource.getIndicatorResolver();
        if (subIdResolver != null) {
            // A non-null id of 0 is passed so that createTelephonyManager does not call back into
            // this method, which would recurse without end. The resolver's result is cast to
            // Integer, and 0 is used when there is no resolver or it yields null.
            Integer indicatorResolved = (Integer) subIdResolver.resolve(createTelephonyManager((SimIdentifier) null, 0));
            if (indicatorResolved != null) {
                return indicatorResolved.intValue();
            }
        }
        return 0;
    }

    public List<SubscriptionInfo> getActiveSubscriptionInfos() {
        SubscriptionManager smm = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
        if (smm != null && this.permissionChecker.hasAllPermissionGroups(EQPermissionsGroup.PERMISSION_GROUP_PHONE)) {
            List<SubscriptionInfo> subs = smm.getActiveSubscriptionInfoList();
            if (subs != null) {
                // The system's own list is returned as is; a fresh empty list is returned only
                // when that list is unavailable.
                return subs;
            }
        }
        return new ArrayList<>();
    }
}
