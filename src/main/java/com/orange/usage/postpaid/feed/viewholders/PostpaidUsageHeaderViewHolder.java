/*
 * Postpaid version of the shared usage header that makes the out-of-bundle area tappable and shows
 * the expiration date as given. A tap goes through onOutOfBundleClick to notifyOutOfBundleUsage.
 * That method forwards the stored header data, the detail list and the selected detail to the
 * listener when one is set.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.databinding.ListitemUsageHeaderBinding;
import com.orange.usage.listeners.ExtraChargesClickListener;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.ui.feed.viewholders.UsageHeaderViewHolder;

import java.util.ArrayList;

public class PostpaidUsageHeaderViewHolder extends UsageHeaderViewHolder {

    public RelativeLayout outOfBundleLayout;
    public ArrayList postpaidDetailsList;
    /**
     * The constructor does not assign this field, so it reaches the listener as null unless it is
     * set from outside.
     */
    public UserProfileModel userProfile;
    public ExtraChargesClickListener clickListener;
    public UsageHeaderData usageHeaderData;
    public ListitemUsageHeaderBinding headerBinding;
    public PostpaidDetailsModel postpaidDetails;

    public PostpaidUsageHeaderViewHolder(View view, ExtraChargesClickListener clickListener, UsageHeaderData usageHeaderData, ArrayList<PostpaidDetailsModel> postpaidDetailsList, PostpaidDetailsModel postpaidDetailsModel, ListitemUsageHeaderBinding listitemUsageHeaderBinding) {
        super(view, listitemUsageHeaderBinding);
        headerBinding = listitemUsageHeaderBinding;
        this.clickListener = clickListener;
        this.postpaidDetailsList = postpaidDetailsList;
        this.usageHeaderData = usageHeaderData;
        this.postpaidDetails = postpaidDetailsModel;
        bindViews();
    }

    private void bindViews() {
        // Reads the nested layout through headerBinding, so the constructor must assign
        // headerBinding before calling this.
        outOfBundleLayout = headerBinding.layout1.rlOutOfBundle;
        outOfBundleLayout.setOnClickListener(this::onOutOfBundleClick);
    }

    private void onOutOfBundleClick(View view) {
        notifyOutOfBundleUsage();
    }

    public final void notifyOutOfBundleUsage() {
        if (clickListener != null) {
            clickListener.onOutOfBundleUsage(this.userProfile, this.usageHeaderData, this.postpaidDetailsList, this.postpaidDetails);
        }
    }

    @Override
    public void setExpiration(UsageHeaderData data) {
        // Overrides the parent's expiry display. textViewDate belongs to the parent, and the date
        // text is set without any extra formatting.
        textViewDate.setText(data.getExpirationDate());
    }
}
