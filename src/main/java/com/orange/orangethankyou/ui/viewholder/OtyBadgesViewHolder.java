/*
 * Shows the badges card: a progress ring with the stars collected out of three, a text with how
 * many remain, and a horizontal strip of badges. bindData binds the views, reads error, badges and
 * subscription from the map, updates the progress, then builds the strip. Taps on the whole card,
 * on the header's right side, on a badge, or on the idle strip all lead to openBadges. openBadges
 * opens the badges screen with the full list and the error flag, but only when a badge list is
 * bound.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.home.ui.views.BadgeCircularProgressBar;
import com.orange.loyalty.badges.feed.BadgeAdapter;
import com.orange.loyalty.badges.listeners.BadgesListener;
import com.orange.loyalty.badges.ui.BadgesActivity;
import com.orange.models.BadgesModel;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.StarsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemBadgesBinding;
import com.orange.myorange.obe.databinding.ListitemOtyBadgesBinding;
import com.orange.orangethankyou.GamificationStaus;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OtyBadgesViewHolder extends OTYHeaderViewHolder<HashMap<String, Object>> implements View.OnClickListener, BadgesListener {

    public ListitemOtyBadgesBinding layoutBinding;
    public Context context;
    public TextView badgeTitle;
    public TextView badgeDescription;
    public BadgeCircularProgressBar badgeProgress;
    public RecyclerView badgesRecycler;
    public BadgeAdapter badgeAdapter;
    /**
     * Starts true and is passed to setBadgeProgress on every progress update.
     */
    public boolean animateProgress = true;
    /**
     * Replaced on every bind, unlike error. A map without "badges" sets it back to null, which
     * disables openBadges.
     */
    public ArrayList badges = null;
    public boolean error = false;
    public RelativeLayout noConnectionLayout;


    public OtyBadgesViewHolder(View itemView, OTYHomeFeedListener listener, Context context, ListitemOtyBadgesBinding layoutBinding) {
        super(itemView, listener, layoutBinding);
        itemView.setOnClickListener(this);
        this.layoutBinding = layoutBinding;
        this.context = context;
    }

    /**
     * Runs on every bind; updateProgress and setupBadges read these fields, so it must come first.
     */
    private void bindViews() {
        ItemBadgesBinding badgeContent = layoutBinding.badgeContent;
        badgeTitle = badgeContent.textviewBadgeTitle;
        badgeDescription = badgeContent.textviewBadgeDescription;
        badgeProgress = badgeContent.progressBadge;
        badgesRecycler = badgeContent.rvBadges;
        noConnectionLayout = layoutBinding.layoutNoconnectionError.layoutNoconnectionError;
    }

    private void setupBadges(ArrayList list) {
        // A new adapter is made on each bind, and setItems receives the list as it is, possibly
        // null.
        badgeAdapter = new BadgeAdapter(context, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        badgesRecycler.setLayoutManager(layoutManager);
        badgesRecycler.setAdapter(badgeAdapter);
        badgeAdapter.setItems(list);
        // Turns off nested scrolling so the horizontal strip does not take part in nested
        // scrolling with the enclosing feed list.
        badgesRecycler.setNestedScrollingEnabled(false);
        // The touch listener opens badges when a tap ends without a scroll and lets the strip
        // handle the events, so it can still scroll.
        badgesRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && badgesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    openBadges();
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        openBadges();
    }

    public void openBadges() {
        if (badges != null) {
            Intent badgesIntent = new Intent(context, BadgesActivity.class);
            // If a badges screen is already in the task, the activities above it are cleared
            // rather than stacking another on top.
            badgesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The raw ArrayList goes through the Serializable overload of putExtra, so every badge
            // must be serializable.
            badgesIntent.putExtra("badges", badges);
            badgesIntent.putExtra("error", error);
            context.startActivity(badgesIntent);
        }
    }

    /**
     * The status string is the count of collected stars. For example, "1" gives 1/3 with 2
     * remaining, "2" gives 2/3 with 1 remaining, and "3" gives 3/3 (FULL). Any value above 3 shows
     * 0/3. A non-numeric status throws NumberFormatException because it is not
     * caught.
     */
    public final void updateProgress(LoyaltySubscriberDetails loyaltySubscriberDetails) {
        if (loyaltySubscriberDetails != null) {
            int actualStarCollected = 0;
            int remainingStars = 0;
            // a status above 3 is shown as no stars collected
            if (!TextUtils.isEmpty(loyaltySubscriberDetails.getGamificationStatus())) {
                int parsedStatus = Integer.parseInt(loyaltySubscriberDetails.getGamificationStatus());
                if (parsedStatus <= 3) {
                    actualStarCollected = parsedStatus;
                    remainingStars = 3 - parsedStatus;
                }
            }
            GamificationStaus gamificationStaus = null;
            // Counts 0 to 3 each map to one status level used by the progress ring.
            switch (actualStarCollected) {
                case 0: {
                    gamificationStaus = GamificationStaus.ZERO;
                    break;
                }
                case 1: {
                    gamificationStaus = GamificationStaus.ONE_THIRD;
                    break;
                }
                case 2: {
                    gamificationStaus = GamificationStaus.TWO_THIRD;
                    break;
                }
                case 3: {
                    gamificationStaus = GamificationStaus.FULL;
                    break;
                }


            }

            // For example, 2 collected stars give the text "2/3".
            String text = actualStarCollected + "/" + "3";
            badgeProgress.setBadgeProgress(gamificationStaus.getStatus(), text, "   ", animateProgress);
            badgeTitle.setText(context.getResources().getString(R.string.badge_subtitle));
            // The plural form is picked by remainingStars, and the {{quantity}} placeholder in it
            // is replaced by the same number. For example, 2 remaining selects the form for 2 and
            // inserts "2".
            String badge = context.getResources()
                    .getQuantityString(R.plurals.collect_badges,
                            remainingStars).replace("{{quantity}}", Integer.toString(remainingStars));
            badgeDescription.setText(badge);
        }
    }

    /**
     * Star clicks do nothing on this card; only badge clicks open the badges screen.
     */
    @Override
    public void onBadgeClicked(StarsModel badgeItem) {

    }

    @Override
    public void onBadgeClicked(BadgesModel badgeItem) {
        openBadges();
    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> hashMap) {
        super.bindData(hashMap);
        bindViews();

        ArrayList badges = null;
        LoyaltySubscriberDetails loyaltySubscriberDetails = null;
        if (hashMap != null) {
            if (hashMap.containsKey("error")) {
                // The value is unboxed, so a null stored under "error" throws
                // NullPointerException.
                error = (boolean) hashMap.get("error");
            }

            if (hashMap.containsKey("badges")) {

                badges = (ArrayList) hashMap.get("badges");
            }
            if (hashMap.containsKey("subscription")) {

                loyaltySubscriberDetails = (LoyaltySubscriberDetails) hashMap.get("subscription");
            }


        }

        if (error) {
            noConnectionLayout.setVisibility(View.VISIBLE);
        } else {
            noConnectionLayout.setVisibility(View.GONE);
        }

        // With no subscription in the map, updateProgress changes nothing, so the ring and texts
        // keep what the previous bind set.
        updateProgress(loyaltySubscriberDetails);

        this.badges = badges;
        setHeader(context.getResources().getString(R.string.lable_badges), context.getResources().getString(R.string.label_see_more));

        if (this.badges != null && this.badges.size() > 4) {
            new ArrayList<>(this.badges.subList(0, 4));
        }

        // The full list, possibly null, is handed to the adapter.
        setupBadges(this.badges);


    }
}
