/*
 * Binds the item_change_prepaid_tariff_plan layout: a RelativeLayout root holding a CardView, two
 * FrameLayout selectors, five LinearLayout containers and ten MMTextView labels. bind looks up
 * those eighteen children in a fixed, nested order, and each lookup runs only if the previous one
 * found its view. It builds the binding only when all of them exist; otherwise it throws on the
 * first missing id. The inflate overloads create the tree from the layout resource and always
 * finish in bind, so the fields are filled only from a root of this layout shape. getRoot hands
 * back the root for display.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ItemChangePrepaidTariffPlanBinding implements ViewBinding {
    @NonNull
    public final CardView itemCardview;
    @NonNull
    public final FrameLayout layoutCardSelector;
    @NonNull
    public final LinearLayout layoutPlanText;
    @NonNull
    public final FrameLayout layoutUsageSelector;
    @NonNull
    public final LinearLayout llBonus;
    @NonNull
    public final LinearLayout llPlan;
    @NonNull
    public final LinearLayout llTariff;
    @NonNull
    public final LinearLayout llUsage;
    /**
     * Same object as rootView; bind passes the root view for both of these constructor arguments.
     */
    @NonNull
    public final RelativeLayout planMainLayout;
    /**
     * The root RelativeLayout that getRoot returns.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final MMTextView textviewBonusDetails;
    @NonNull
    public final MMTextView textviewBonusHeader;
    @NonNull
    public final MMTextView textviewBonusMain;
    @NonNull
    public final MMTextView textviewCurrentPlan;
    @NonNull
    public final MMTextView textviewPlanName;
    @NonNull
    public final MMTextView textviewPlanType;
    @NonNull
    public final MMTextView textviewTariffDetails;
    @NonNull
    public final MMTextView textviewTariffHeader;
    @NonNull
    public final MMTextView textviewUsageDetails;
    @NonNull
    public final MMTextView textviewUsageTitle;

    /**
     * Takes the root first, then the nineteen field views in the order the fields are declared.
     * bind supplies the root again as the tenth argument, planMainLayout.
     */
    public ItemChangePrepaidTariffPlanBinding(RelativeLayout rootView, CardView itemCardview, FrameLayout layoutCardSelector, LinearLayout layoutPlanText, FrameLayout layoutUsageSelector, LinearLayout llBonus, LinearLayout llPlan, LinearLayout llTariff, LinearLayout llUsage, RelativeLayout planMainLayout, MMTextView textviewBonusDetails, MMTextView textviewBonusHeader, MMTextView textviewBonusMain, MMTextView textviewCurrentPlan, MMTextView textviewPlanName, MMTextView textviewPlanType, MMTextView textviewTariffDetails, MMTextView textviewTariffHeader, MMTextView textviewUsageDetails, MMTextView textviewUsageTitle) {
        this.rootView = rootView;
        this.itemCardview = itemCardview;
        this.layoutCardSelector = layoutCardSelector;
        this.layoutPlanText = layoutPlanText;
        this.layoutUsageSelector = layoutUsageSelector;
        this.llBonus = llBonus;
        this.llPlan = llPlan;
        this.llTariff = llTariff;
        this.llUsage = llUsage;
        this.planMainLayout = planMainLayout;
        this.textviewBonusDetails = textviewBonusDetails;
        this.textviewBonusHeader = textviewBonusHeader;
        this.textviewBonusMain = textviewBonusMain;
        this.textviewCurrentPlan = textviewCurrentPlan;
        this.textviewPlanName = textviewPlanName;
        this.textviewPlanType = textviewPlanType;
        this.textviewTariffDetails = textviewTariffDetails;
        this.textviewTariffHeader = textviewTariffHeader;
        this.textviewUsageDetails = textviewUsageDetails;
        this.textviewUsageTitle = textviewUsageTitle;
    }

    /**
     * Looks up eighteen children by id, each one nested inside the success of the previous lookup.
     * The result is returned from the innermost branch, and every other path falls through to the
     * exception at the end.
     */
    @NonNull
    public static ItemChangePrepaidTariffPlanBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception at the end can name
        // the view that was not found.
        int i = R.id.item_cardview;
        // Each cast requires the found view to have the stated type. A view of another type under
        // the same id throws a ClassCastException instead of the missing-view message.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.layout_card_selector;
            FrameLayout cardSelectorLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (cardSelectorLayout != null) {
                i = R.id.layout_plan_text;
                LinearLayout planTextLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (planTextLayout != null) {
                    i = R.id.layout_usage_selector;
                    FrameLayout usageSelectorLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (usageSelectorLayout != null) {
                        i = R.id.ll_bonus;
                        LinearLayout bonusLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (bonusLayout != null) {
                            i = R.id.ll_plan;
                            LinearLayout planLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (planLayout != null) {
                                i = R.id.ll_tariff;
                                LinearLayout tariffLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (tariffLayout != null) {
                                    i = R.id.ll_usage;
                                    LinearLayout usageLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (usageLayout != null) {
                                        // The root is cast only after the eight container lookups
                                        // succeed. A non-RelativeLayout root with those children
                                        // present fails here with a ClassCastException, before any
                                        // text view is looked up.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        i = R.id.textview_bonus_details;
                                        // The ten text views are all cast to MMTextView, so the
                                        // layout must use that class for each of them; a plain
                                        // TextView under one of these ids would fail the cast.
                                        MMTextView bonusDetailsView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                        if (bonusDetailsView != null) {
                                            i = R.id.textview_bonus_header;
                                            MMTextView bonusHeaderView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                            if (bonusHeaderView != null) {
                                                i = R.id.textview_bonus_main;
                                                MMTextView bonusMainView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                if (bonusMainView != null) {
                                                    i = R.id.textview_current_plan;
                                                    MMTextView currentPlanView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                    if (currentPlanView != null) {
                                                        i = R.id.textview_plan_name;
                                                        MMTextView planNameView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                        if (planNameView != null) {
                                                            i = R.id.textview_plan_type;
                                                            MMTextView planTypeView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                            if (planTypeView != null) {
                                                                i = R.id.textview_tariff_details;
                                                                MMTextView tariffDetailsView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                                if (tariffDetailsView != null) {
                                                                    i = R.id.textview_tariff_header;
                                                                    MMTextView tariffHeaderView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tariffHeaderView != null) {
                                                                        i = R.id.textview_usage_details;
                                                                        MMTextView usageDetailsView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (usageDetailsView != null) {
                                                                            i = R.id.textview_usage_title;
                                                                            MMTextView usageTitleView = (MMTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (usageTitleView != null) {
                                                                                // relativeLayout appears twice, as rootView and as
                                                                                // planMainLayout, so both fields hold the root.
                                                                                return new ItemChangePrepaidTariffPlanBinding(relativeLayout, cardView, cardSelectorLayout, planTextLayout, usageSelectorLayout, bonusLayout, planLayout, tariffLayout, usageLayout, relativeLayout, bonusDetailsView, bonusHeaderView, bonusMainView, currentPlanView, planNameView, planTypeView, tariffDetailsView, tariffHeaderView, usageDetailsView, usageTitleView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if every view up to ll_plan was
        // found but ll_tariff was not, i holds R.id.ll_tariff and the message ends with that id's
        // full resource name. Later views are never checked in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemChangePrepaidTariffPlanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChangePrepaidTariffPlanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so a given parent only supplies layout parameters.
        // Adding the root to the parent is decided by the flag below.
        View root = layoutInflater.inflate(R.layout.item_change_prepaid_tariff_plan, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, because addView is called on it. The
        // one-argument overload always passes null and false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that bind received and cast, which lets callers add the whole item to
     * a list or container.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
