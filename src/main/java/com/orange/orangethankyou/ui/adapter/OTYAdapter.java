/*
 * Feeds a RecyclerView with the home screen rows, choosing which row types appear from an
 * OTYHomeFeedData and binding each row to a map of values prepared for it. setOTYHomeFeedData
 * stores the feed, buildItems turns it into the ordered itemTypes list and fills the section maps,
 * and notifyDataSetChanged makes the list redraw. getItemViewType hands the stored constant to
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then picks the map
 * by holder class. The maps are created once and reused across feeds, so their contents last as
 * long as the adapter.
 */
package com.orange.orangethankyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ListitemOtyAdvantageBinding;
import com.orange.myorange.obe.databinding.ListitemOtyArchievedgiftsBinding;
import com.orange.myorange.obe.databinding.ListitemOtyBadgesBinding;
import com.orange.myorange.obe.databinding.ListitemOtyFamilyBinding;
import com.orange.myorange.obe.databinding.ListitemOtyGiftsBinding;
import com.orange.myorange.obe.databinding.ListitemOtyInfoBinding;
import com.orange.myorange.obe.databinding.ListitemOtyLoyaltyBinding;
import com.orange.myorange.obe.databinding.ListitemOtyPreferenceBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;
import com.orange.orangethankyou.models.OTYHomeFeedData;
import com.orange.orangethankyou.ui.viewholder.OtyArchivedGiftsViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyBadgesViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyCampaignsViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyFamilyViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyInfoViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyLoyaltyViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyOrangeBoxViewHolder;
import com.orange.orangethankyou.ui.viewholder.OtyPreferencesViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class OTYAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    // View types of the home feed rows
    private static final int LOYALTY = 1;
    private static final int CAMPAIGNS = 2;
    private static final int ORANGE_BOX = 3;
    private static final int BADGES = 4;
    private static final int ARCHIVED_GIFTS = 5;
    private static final int FAMILY = 6;
    private static final int INFO = 7;
    private static final int PREFERENCES = 8;

    /**
     * Holds one view-type constant per visible row, in display order. getItemCount and
     * getItemViewType both read it, so it must be rebuilt before the view is notified.
     */
    public ArrayList<Integer> itemTypes = new ArrayList<>();

    public final Context context;
    public OTYHomeFeedData feedData;
    public OTYHomeFeedListener listener;
    /**
     * Each map is passed whole to one holder. buildItems fills the keys "subscription", "loyalty"
     * and "error" here, and "subscription", "badges" and "error" in the badges map.
     */
    public HashMap<String, Object> loyaltyData = new HashMap<>();
    public  HashMap<String, Object> badgesData = new HashMap<>();
    public  HashMap<String, Object> archivedGiftsData = new HashMap<>();
    /**
     * Holds the entire feed under "OrangeBoxData" rather than selected fields.
     */
    public  HashMap<String, Object> orangeBoxData = new HashMap<>();
    public HashMap<String, Object> familyData = new HashMap<>();
    public HashMap<String, Object> preferencesData = new HashMap<>();

    /**
     * buildItems runs while feedData is still null, so before any feed arrives the list shows five
     * rows: INFO, LOYALTY, ORANGE_BOX, BADGES and FAMILY.
     */
    public OTYAdapter(Context context, OTYHomeFeedListener listener) {
        this.context = context;
        this.listener = listener;
        buildItems();
    }

    /**
     * Rebuilds the row list from feedData. The loyalty and badges maps are cleared for each feed;
     * the other value maps are only added to, so their keys from an earlier feed stay until
     * they are overwritten.
     */
    private void buildItems() {
        itemTypes.clear();
        if (feedData != null){
            loyaltyData.clear();
            badgesData.clear();
            // Subscriber details go into both the loyalty map and the badges map, since both rows
            // receive them.
            if(feedData.getSubscriberDetails()!=null) {
                loyaltyData.put("subscription", feedData.getSubscriberDetails());
                    badgesData.put("subscription", feedData.getSubscriberDetails());
            }
            // An empty badge list is left out, so the "badges" key is absent rather than mapped to
            // an empty list.
            if(feedData.getBadges() != null && feedData.getBadges().size() > 0) {
                badgesData.put("badges", feedData.getBadges());}
            if(feedData.getLoyalty() != null) {
                loyaltyData.put("loyalty", feedData.getLoyalty());
            }
            if(feedData.getOfferSurveyModel()!= null){
                preferencesData.put("surveyPreferences",feedData.getOfferSurveyModel());
            }
            // A non-null feed must carry an apiError, because its flags are read here and in the
            // campaigns check without a null check.
            badgesData.put("error", feedData.getApiError().isErrorInBadges());
            loyaltyData.put("error", feedData.getApiError().isErrorInLoyalty());
            familyData.put("error",feedData.getApiError().isErrorInFamilyData());
            // Stored even when null, so the family holder always receives the key and must handle
            // a null value.
            familyData.put("familyData", feedData.getFamilyMemberDetails());
            orangeBoxData.put("OrangeBoxData",feedData);
        }
        // INFO, LOYALTY, ORANGE_BOX, BADGES and FAMILY are added on every rebuild, with or without
        // a feed.
        itemTypes.add(INFO);
        itemTypes.add(LOYALTY);
        // Campaigns show only when loyalty loaded without error and at least one campaign exists.
        // A loyalty error hides them even if campaigns arrived.
        if (feedData != null && !feedData.getApiError().isErrorInLoyalty() && feedData.getCampaigns() != null && feedData.getCampaigns().size() > 0 ) {
            itemTypes.add(CAMPAIGNS);
        }

        itemTypes.add(ORANGE_BOX);
        itemTypes.add(BADGES);
        itemTypes.add(FAMILY);

        // The archived map is refreshed only when this row is shown. Example: a feed with three
        // campaigns, no loyalty error, no archived offers and a survey yields INFO, LOYALTY,
        // CAMPAIGNS, ORANGE_BOX, BADGES, FAMILY, PREFERENCES, which is seven rows.
        if(feedData!=null && feedData.getArchivedOffers()!=null && feedData.getArchivedOffers().size()>0){
            archivedGiftsData.put("error",feedData.getApiError().isErrorInArchivedGifts());
            archivedGiftsData.put("offers",feedData.getArchivedOffers());
            archivedGiftsData.put("familyData", feedData.getFamilyMemberDetails());
            itemTypes.add(ARCHIVED_GIFTS);
        }

        // The preferences row depends only on a non-null survey, the same condition that put
        // "surveyPreferences" into its map above.
        if(feedData!=null && feedData.getOfferSurveyModel()!=null) {
            itemTypes.add(PREFERENCES);
        }
    }

    @Override
    public int getItemCount() {
        return this.itemTypes.size();
    }


    @Override
    public int getItemViewType(int position) {
        return this.itemTypes.get(position);
    }

    /**
     * The whole list is rebound because rows can appear or disappear and positions shift between
     * feeds.
     */
    public void setOTYHomeFeedData(OTYHomeFeedData feedData) {
        this.feedData = feedData;
        buildItems();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Dispatch goes by holder class, not by position. The campaigns branch reads feedData
        // directly, which is non-null there because CAMPAIGNS rows are added only when a feed is
        // set. The info row is bound with null.
        if (holder instanceof OtyLoyaltyViewHolder) {
            ((OtyLoyaltyViewHolder) holder).bindData(loyaltyData);
        } else if (holder instanceof OtyCampaignsViewHolder) {
            ((OtyCampaignsViewHolder) holder).bindData(feedData.getCampaigns());
        } else if (holder instanceof OtyOrangeBoxViewHolder) {
            ((OtyOrangeBoxViewHolder) holder).bindData(orangeBoxData);
        } else if (holder instanceof OtyBadgesViewHolder) {
            ((OtyBadgesViewHolder) holder).bindData(badgesData);
        } else if (holder instanceof OtyArchivedGiftsViewHolder) {
            ((OtyArchivedGiftsViewHolder) holder).bindData(archivedGiftsData);
        }
        else if (holder instanceof OtyFamilyViewHolder) {
            ((OtyFamilyViewHolder) holder).bindData(familyData);
        }
        else if (holder instanceof OtyInfoViewHolder) {
            ((OtyInfoViewHolder) holder).bindData(null);
        }else if(holder instanceof OtyPreferencesViewHolder){
               ((OtyPreferencesViewHolder) holder).bindData(preferencesData);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is the constant returned by getItemViewType. Each case inflates without
        // attaching to the parent, because RecyclerView attaches the row itself.
        switch (viewType) {
            case INFO:
                ListitemOtyInfoBinding otyInfoBinding = ListitemOtyInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyInfoViewHolder(otyInfoBinding.getRoot(), listener, context, otyInfoBinding);
            case LOYALTY:
                ListitemOtyLoyaltyBinding binding = ListitemOtyLoyaltyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyLoyaltyViewHolder(binding.getRoot(), listener, context, binding);
            case ORANGE_BOX:
                ListitemOtyAdvantageBinding advantageBinding = ListitemOtyAdvantageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyOrangeBoxViewHolder(advantageBinding.getRoot(), listener, context, advantageBinding);
            case CAMPAIGNS:
                ListitemOtyGiftsBinding campaignsBinding = ListitemOtyGiftsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyCampaignsViewHolder(campaignsBinding.getRoot(), listener, context, campaignsBinding);
            case BADGES:
                ListitemOtyBadgesBinding badgesBinding = ListitemOtyBadgesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyBadgesViewHolder(badgesBinding.getRoot(), listener, context, badgesBinding);
            case ARCHIVED_GIFTS:
                ListitemOtyArchievedgiftsBinding archievedgiftsBinding = ListitemOtyArchievedgiftsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyArchivedGiftsViewHolder(archievedgiftsBinding.getRoot(), listener, context, archievedgiftsBinding);
            case FAMILY:
                ListitemOtyFamilyBinding familyBinding = ListitemOtyFamilyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyFamilyViewHolder(familyBinding.getRoot(), listener, context, familyBinding);
            case PREFERENCES:
                ListitemOtyPreferenceBinding preferenceBinding=ListitemOtyPreferenceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyPreferencesViewHolder(preferenceBinding.getRoot(), listener, context, preferenceBinding);
            // Any unknown type falls back to the info layout instead of failing.
            default:
                ListitemOtyInfoBinding defaultBinding = ListitemOtyInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtyInfoViewHolder(defaultBinding.getRoot(), listener, context, defaultBinding);
        }
    }
}
