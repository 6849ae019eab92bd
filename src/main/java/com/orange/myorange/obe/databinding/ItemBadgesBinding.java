/*
 * Binds the item_badges layout, which holds a title and a description text, a
 * BadgeCircularProgressBar, a RecyclerView and several containers. bind looks up eight required
 * children in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws and names the first id that is missing. Both inflate overloads create the tree from the
 * layout resource and then go through bind. getRoot returns the RelativeLayout root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.BadgeCircularProgressBar;
import com.orange.myorange.obe.R;

public final class ItemBadgesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutPlanText;
    @NonNull
    public final FrameLayout layoutUsageSelector;
    @NonNull
    public final BadgeCircularProgressBar progressBadge;
    @NonNull
    public final RelativeLayout rlBadgeList;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvBadges;
    /**
     * The root view itself. No other field in this binding refers to it.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textviewBadgeDescription;
    @NonNull
    public final TextView textviewBadgeTitle;

    public ItemBadgesBinding(RelativeLayout rootView, LinearLayout layoutPlanText, FrameLayout layoutUsageSelector, BadgeCircularProgressBar progressBadge, RelativeLayout rlBadgeList, RelativeLayout rlTop, RecyclerView rvBadges, TextView textviewBadgeDescription, TextView textviewBadgeTitle) {
        this.rootView = rootView;
        this.layoutPlanText = layoutPlanText;
        this.layoutUsageSelector = layoutUsageSelector;
        this.progressBadge = progressBadge;
        this.rlBadgeList = rlBadgeList;
        this.rlTop = rlTop;
        this.rvBadges = rvBadges;
        this.textviewBadgeDescription = textviewBadgeDescription;
        this.textviewBadgeTitle = textviewBadgeTitle;
    }

    @NonNull
    public static ItemBadgesBinding bind(@NonNull View view) {
        // Each step sets i before its lookup, so the thrown message names the first missing id.
        // For example, if rlTop is absent, the four earlier views were found, i holds R.id.rlTop,
        // and the message names rlTop.
        int i = R.id.layout_plan_text;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.layout_usage_selector;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.progress_badge;
                // The cast requires the view with this id to be a BadgeCircularProgressBar. A view
                // of another type fails with a ClassCastException, not with the missing-view
                // message.
                BadgeCircularProgressBar badgeCircularProgressBar = (BadgeCircularProgressBar) ViewBindings.findChildViewById(view, i);
                if (badgeCircularProgressBar != null) {
                    i = R.id.rlBadgeList;
                    RelativeLayout badgeListLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (badgeListLayout != null) {
                        i = R.id.rlTop;
                        RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (topLayout != null) {
                            i = R.id.rv_badges;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.textview_badge_description;
                                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (descriptionView != null) {
                                    i = R.id.textview_badge_title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (titleView != null) {
                                        // The root is cast only here, after all eight lookups
                                        // succeed. A root of the wrong type therefore shows up
                                        // only when every child was found.
                                        return new ItemBadgesBinding((RelativeLayout) view, linearLayout, frameLayout, badgeCircularProgressBar, badgeListLayout, topLayout, recyclerView, descriptionView, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, while i still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without being attached, so a non-null parent can still supply
        // layout parameters. Adding it is left to the next step, and only happens when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_badges, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
