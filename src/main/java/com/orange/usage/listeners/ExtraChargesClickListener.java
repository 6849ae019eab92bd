/*
 * Callbacks for taps on extra-charge content: one receives the user profile, usage header,
 * extra-charge list and subscription details, the other only a ban string.
 */
package com.orange.usage.listeners;

import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.usage.models.UsageHeaderData;

import java.util.ArrayList;

public interface ExtraChargesClickListener {

    void onOutOfBundleUsage(UserProfileModel userProfile, UsageHeaderData usageHeader, ArrayList<PostpaidDetailsModel> extraCharges,
                            PostpaidDetailsModel subscriptionDetails);

    void onInvoicePurchases(String ban);
}
