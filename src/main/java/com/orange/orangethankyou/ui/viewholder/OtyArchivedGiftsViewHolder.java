/*
 * Shows an accepted-offers card. bindData reads the error flag, offers and family data from the
 * map, shows or hides the no-connection layout, sets the header with a see-more label, and fills a
 * vertical list with at most three offers. Tapping an offer opens gift details. Tapping the
 * header's right side opens the full accepted-offers screen, passing the whole list, the error
 * flag and the family data in a bundle. Fields are only overwritten when their key is present, so
 * a key missing from a later map keeps the value from the previous bind.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.loyalty.archive.feed.AcceptedOffersAdapter;
import com.orange.loyalty.archive.listeners.ArchiveListener;
import com.orange.loyalty.archive.ui.AcceptedOffersActivity;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.loyalty.gifts.ui.GiftDetailsActivity;
import com.orange.loyalty.gifts.ui.GiftVoucherFragment;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.MyPresentsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemOtyArchievedgiftsBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OtyArchivedGiftsViewHolder extends OTYHeaderViewHolder<HashMap<String, Object>> implements ArchiveListener {

    public ListitemOtyArchievedgiftsBinding layoutBinding;
    public AcceptedOffersAdapter acceptedOffersAdapter;
    public RecyclerView offersRecycler;
    public Context context;
    public boolean error = false;
    public FamilyMemberDetails familyData;
    /**
     * Raw list that stays null until a map with "offers" is bound; onClick does nothing while it
     * is null.
     */
    public ArrayList offers = null;
    public RelativeLayout noConnectionLayout;

    public OtyArchivedGiftsViewHolder(View itemView, OTYHomeFeedListener listener, Context context, ListitemOtyArchievedgiftsBinding layoutBinding) {
        super(itemView, listener, layoutBinding);
        this.context = context;
        this.layoutBinding = layoutBinding;

    }

    /**
     * Each call creates a new adapter; the LoyaltyDecoration is added only once per RecyclerView.
     * A null list throws at size().
     */
    private void setupOffers(ArrayList list) {
        acceptedOffersAdapter = new AcceptedOffersAdapter(context, this);
        offersRecycler.setLayoutManager(new LinearLayoutManager(context));
        offersRecycler.setAdapter(acceptedOffersAdapter);
        if (offersRecycler.getItemDecorationCount() == 0)
            offersRecycler.addItemDecoration(new LoyaltyDecoration(context));

        // Only the first three offers are shown. For example, five offers give a new list holding
        // items 0 to 2, while the offers field keeps all five for onClick.
        if (list.size() > 3)
            list = new ArrayList(list.subList(0, 3));
        int familyMemberCount = 0;
        if (this.familyData != null && this.familyData != null) {
            try {
                // A null or non-numeric count makes parseInt throw NumberFormatException, which is
                // logged, leaving the count at 0.
                familyMemberCount = Integer.parseInt(this.familyData.getFamilyMembersCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        acceptedOffersAdapter.setItems(list, familyMemberCount);
    }

    @Override
    public void onArchiveClicked(MyPresentsModel gift, String pageType) {
        // Opens the detail screen with source ACCEPTED and the page type passed in with the tapped
        // gift.
        Intent giftIntent = GiftDetailsActivity.getIntent(context, GiftVoucherFragment.Source.ACCEPTED, gift, pageType);
        context.startActivity(giftIntent);
    }


    @Override
    public void onClick(View v) {
        if (offers != null) {
            Intent intent = new Intent(context, AcceptedOffersActivity.class);
            Bundle args = new Bundle();
            // The receiving screen reads these keys from the "BUNDLE" extra.
            // putParcelableArrayList needs every offer to be Parcelable.
            args.putParcelableArrayList("ARRAYLIST", offers);
            args.putBoolean("error", error);
            args.putParcelable("familyData", familyData);
            intent.putExtra("BUNDLE", args);
            context.startActivity(intent);
        }
    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> hashMap) {
        super.bindData(hashMap);
        // The views are looked up on every bind, and setupOffers uses offersRecycler, so this must
        // run before it.
        offersRecycler = layoutBinding.layoutArchivedGift.rvAcceptedGifts;
        noConnectionLayout = layoutBinding.layoutNoconnectionError.layoutNoconnectionError;
        if (hashMap != null) {
            if (hashMap.containsKey("error")) {
                // The value is unboxed, so a null stored under "error" throws
                // NullPointerException.
                error = (boolean) hashMap.get("error");
            }

            if (hashMap.containsKey("offers")) {
                offers = (ArrayList) hashMap.get("offers");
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

        setHeader(context.getResources().getString(R.string.label_accepted_offers), context.getResources().getString(R.string.label_see_more));

        // Without offers the card shows an empty list.
        setupOffers(offers != null ? offers : new ArrayList());

    }
}
