/*
 * Shows the family card. bindData reads the error flag and family data from the map, shows or
 * hides the no-connection layout, and parses the member count. It then shows either a no-members
 * text or a plural members text, and colours the header's right label. A tap on the card or on the
 * header's right side goes to the feed listener: help when the count is 0, otherwise family
 * details with the stored data.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.orange.models.FamilyMemberDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemOtyFamilyBinding;
import com.orange.myorange.obe.databinding.ListitemOtyFamilyBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedClickListener;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.HashMap;

public class OtyFamilyViewHolder extends OTYHeaderViewHolder<HashMap<String, Object>> {

    public ImageView imageView;
    public TextView titleText, descriptionText;

    public ListitemOtyFamilyBinding layoutBinding;

    public OTYHomeFeedListener feedListener;
    public Context context;
    public FamilyMemberDetails familyData = null;
    public boolean error = false;
    public RelativeLayout noConnectionLayout;
    /**
     * Stays 0 until family data with a numeric count is bound. After that it keeps the last parsed
     * value when a later parse fails or the data is missing.
     */
    public int membersCount = 0;


    public OtyFamilyViewHolder(View view, OTYHomeFeedListener listener, Context context, ListitemOtyFamilyBinding layoutBinding) {
        super(view, listener, layoutBinding);
        view.setOnClickListener(this);
        this.context = context;
        this.feedListener = listener;
        this.layoutBinding = layoutBinding;
    }

    private void bindViews() {

        ItemOtyFamilyBinding layoutContent = layoutBinding.layoutContent;
        this.titleText = layoutContent.textviewLoyaltyTitle;
        this.descriptionText = layoutContent.textviewLoyaltyDescription;
        this.imageView = layoutContent.imageview;
        this.noConnectionLayout = layoutBinding.layoutNoconnectionError.layoutNoconnectionError;


    }

    public final void setMembersText(int count) {
        String text = null;
        // Zero uses its own string instead of the plural resource. For example, 3 selects the
        // plural form for 3 with "3" replacing {{members}}.
        if (count == 0) {
            text = context.getResources().getString(R.string.label_oty_family_no_members);
        } else {
            text = context.getResources().getQuantityString(R.plurals.members,
                    count).replace("{{members}}", Integer.toString(count));
        }
        descriptionText.setText(text);
    }

    public final void setTitle() {
        titleText.setText(context.getResources().getString(R.string.label_my_family));
    }


    @Override
    public void onClick(View v) {

        OTYHomeFeedClickListener clickListener = feedListener;
        if (clickListener != null) {
            // A count of 0, including when no family data was ever bound or the count never
            // parsed, opens help instead of the details.
            if (membersCount == 0) {
                clickListener.onFamilyHelpClicked();
            } else
                clickListener.onFamilyDataClicked(context, familyData);
        }

    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> hashMap) {
        super.bindData(hashMap);
        bindViews();

        if (hashMap != null) {
            if (hashMap.containsKey("error")) {
                error = (boolean) hashMap.get("error");
            }
            if (hashMap.containsKey("familyData")) {
                familyData = (FamilyMemberDetails) hashMap.get("familyData");
            }
        }

        if (error) {
            noConnectionLayout.setVisibility(View.VISIBLE);
        } else {
            noConnectionLayout.setVisibility(View.GONE);
        }
        try {
            // A null or non-numeric count throws NumberFormatException, which is logged and leaves
            // membersCount as it was.
            if (familyData != null)
                membersCount = Integer.parseInt(familyData.getFamilyMembersCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        setHeader(context.getResources().getString(R.string.label_oty_family), context.getResources().getString(R.string.help_moreinfo_title));
        // Colours the right-side header label, set just above, with the new_orange colour from the
        // context's resources.
        setHeaderRightColor(context,R.color.new_orange);
        setTitle();
        setMembersText(membersCount);

    }
}
