/*
 * Registers a subscription-change listener across API levels. From R on it passes the given
 * executor; older releases use the overload that takes only the listener, so the executor is not
 * used there.
 */
package com.v3d.android.library.core.extensions

import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.SubscriptionManager.OnSubscriptionsChangedListener
import java.util.concurrent.Executor

object SubscriptionManagerCompat {

    @JvmStatic
    fun addOnSubscriptionsChangedListener(
        subscriptionManager: SubscriptionManager,
        executor: Executor,
        listener: OnSubscriptionsChangedListener
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            subscriptionManager.addOnSubscriptionsChangedListener(executor, listener)
        } else {
            subscriptionManager.addOnSubscriptionsChangedListener(listener)
        }
    }
}
