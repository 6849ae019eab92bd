/*
 * Gives the internet-management screen typed references to its tariff header, plan sections, promo
 * list and toolbar. The hierarchy is built by inflating activity_manage_internet and handing the
 * root to bind. bind resolves 25 child views in a fixed order through nested null checks. The
 * first lookup that comes back empty ends the search with an exception naming that id, and success
 * passes every reference to the constructor in one call. The toolbar is an included layout wrapped
 * in IncludeToolbarWithBackBinding, whose bind runs near the end of the sequence. Instances hold
 * nothing beyond these final references, and getRoot returns the LinearLayout root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityManageInternetBinding implements ViewBinding {
    /**
     * The first view bind searches for. A layout lacking it fails before any other lookup, so the
     * exception names ivTariffImage even if later ids are also absent.
     */
    @NonNull
    public final ImageView ivTariffImage;
    @NonNull
    public final LinearLayout labelAdvantage;
    @NonNull
    public final LinearLayout llTvPlans;
    /**
     * planHeaderLayout and its ActiveOptions, Consumption and TariffChange variants are resolved
     * as four separate ids. Each has a similarly suffixed tariff indicator and tariff title field
     * further down. bind requires all of them, so taking a header out of the XML means removing
     * its field, constructor argument and lookup together.
     */
    @NonNull
    public final LinearLayout planHeaderLayout;
    @NonNull
    public final LinearLayout planHeaderLayoutActiveOptions;
    @NonNull
    public final LinearLayout planHeaderLayoutConsumption;
    @NonNull
    public final LinearLayout planHeaderLayoutTariffChange;
    /**
     * planLayout and its Consumption, ManageOptions and TariffChange variants are bound like the
     * headers and held only as LinearLayout. Changing one to another ViewGroup type in the XML
     * breaks the cast made on assignment in bind.
     */
    @NonNull
    public final LinearLayout planLayout;
    @NonNull
    public final LinearLayout planLayoutConsumption;
    @NonNull
    public final LinearLayout planLayoutManageOptions;
    @NonNull
    public final LinearLayout planLayoutTariffChange;
    /**
     * Filled by casting the view passed to bind, so the inflated layout's top-level element has to
     * be a LinearLayout. Otherwise bind throws ClassCastException after all the child lookups
     * succeed.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Only the reference is exposed. This class sets no adapter or layout manager, so whatever
     * fills the promo list must configure this RecyclerView itself.
     */
    @NonNull
    public final RecyclerView rvTvPromo;
    @NonNull
    public final ImageView tariffIndicator;
    @NonNull
    public final ImageView tariffIndicatorActiveOptions;
    @NonNull
    public final ImageView tariffIndicatorConsumption;
    @NonNull
    public final ImageView tariffIndicatorTariffChange;
    /**
     * tariffPrice and the tariff title fields are typed as com.orange.utils.MMTextView. The views
     * with those ids must be MMTextView or a subclass, not a plain TextView.
     */
    @NonNull
    public final MMTextView tariffPrice;
    @NonNull
    public final MMTextView tariffTitle;
    @NonNull
    public final MMTextView tariffTitleActiveOptions;
    @NonNull
    public final MMTextView tariffTitleConsumption;
    @NonNull
    public final MMTextView tariffTitleTariffChange;
    @NonNull
    public final LinearLayout textviewLayout;
    @NonNull
    public final LinearLayout textviewLayoutActiveOption;
    /**
     * A nested binding rather than a View. Its inner views are read through its own fields, and it
     * exists only if its bind call succeeded.
     */
    @NonNull
    public final IncludeToolbarWithBackBinding toolbar;
    /**
     * The last view bind searches for, looked up only after the toolbar binding has been created.
     */
    @NonNull
    public final LinearLayout tvPromoLayout;

    public ActivityManageInternetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTariffImage, @NonNull LinearLayout labelAdvantage, @NonNull LinearLayout llTvPlans, @NonNull LinearLayout planHeaderLayout, @NonNull LinearLayout planHeaderLayoutActiveOptions, @NonNull LinearLayout planHeaderLayoutConsumption, @NonNull LinearLayout planHeaderLayoutTariffChange, @NonNull LinearLayout planLayout, @NonNull LinearLayout planLayoutConsumption, @NonNull LinearLayout planLayoutManageOptions, @NonNull LinearLayout planLayoutTariffChange, @NonNull RecyclerView rvTvPromo, @NonNull ImageView tariffIndicator, @NonNull ImageView tariffIndicatorActiveOptions, @NonNull ImageView tariffIndicatorConsumption, @NonNull ImageView tariffIndicatorTariffChange, @NonNull MMTextView tariffPrice, @NonNull MMTextView tariffTitle, @NonNull MMTextView tariffTitleActiveOptions, @NonNull MMTextView tariffTitleConsumption, @NonNull MMTextView tariffTitleTariffChange, @NonNull LinearLayout textviewLayout, @NonNull LinearLayout textviewLayoutActiveOption, @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull LinearLayout tvPromoLayout) {
        this.rootView = rootView;
        this.ivTariffImage = ivTariffImage;
        this.labelAdvantage = labelAdvantage;
        this.llTvPlans = llTvPlans;
        this.planHeaderLayout = planHeaderLayout;
        this.planHeaderLayoutActiveOptions = planHeaderLayoutActiveOptions;
        this.planHeaderLayoutConsumption = planHeaderLayoutConsumption;
        this.planHeaderLayoutTariffChange = planHeaderLayoutTariffChange;
        this.planLayout = planLayout;
        this.planLayoutConsumption = planLayoutConsumption;
        this.planLayoutManageOptions = planLayoutManageOptions;
        this.planLayoutTariffChange = planLayoutTariffChange;
        this.rvTvPromo = rvTvPromo;
        this.tariffIndicator = tariffIndicator;
        this.tariffIndicatorActiveOptions = tariffIndicatorActiveOptions;
        this.tariffIndicatorConsumption = tariffIndicatorConsumption;
        this.tariffIndicatorTariffChange = tariffIndicatorTariffChange;
        this.tariffPrice = tariffPrice;
        this.tariffTitle = tariffTitle;
        this.tariffTitleActiveOptions = tariffTitleActiveOptions;
        this.tariffTitleConsumption = tariffTitleConsumption;
        this.tariffTitleTariffChange = tariffTitleTariffChange;
        this.textviewLayout = textviewLayout;
        this.textviewLayoutActiveOption = textviewLayoutActiveOption;
        this.toolbar = toolbar;
        this.tvPromoLayout = tvPromoLayout;
    }

    @NonNull
    public static ActivityManageInternetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes from the XML are not applied. This
        // suits content views that set their own parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so LayoutInflater can build layout parameters, while attachToRoot
        // stays false so the inflated root, not the parent, is returned and bound. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_manage_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageInternetBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the throw it still holds the id of the
        // lookup that returned null.
        int id = R.id.ivTariffImage;
        ImageView ivTariffImage = ViewBindings.findChildViewById(rootView, R.id.ivTariffImage);
        if (ivTariffImage != null) {
            id = R.id.label_advantage;
            // Each lookup searches the children of rootView and their descendants, so a view
            // nested inside one of the section layouts is still found by its own id. The root
            // itself is never matched.
            LinearLayout labelAdvantage = ViewBindings.findChildViewById(rootView, R.id.label_advantage);
            if (labelAdvantage != null) {
                id = R.id.llTvPlans;
                LinearLayout llTvPlans = ViewBindings.findChildViewById(rootView, R.id.llTvPlans);
                if (llTvPlans != null) {
                    id = R.id.planHeaderLayout;
                    LinearLayout planHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.planHeaderLayout);
                    if (planHeaderLayout != null) {
                        id = R.id.planHeaderLayoutActiveOptions;
                        LinearLayout planHeaderLayoutActiveOptions = ViewBindings.findChildViewById(rootView, R.id.planHeaderLayoutActiveOptions);
                        if (planHeaderLayoutActiveOptions != null) {
                            id = R.id.planHeaderLayoutConsumption;
                            LinearLayout planHeaderLayoutConsumption = ViewBindings.findChildViewById(rootView, R.id.planHeaderLayoutConsumption);
                            if (planHeaderLayoutConsumption != null) {
                                id = R.id.planHeaderLayoutTariffChange;
                                LinearLayout planHeaderLayoutTariffChange = ViewBindings.findChildViewById(rootView, R.id.planHeaderLayoutTariffChange);
                                if (planHeaderLayoutTariffChange != null) {
                                    id = R.id.planLayout;
                                    LinearLayout planLayout = ViewBindings.findChildViewById(rootView, R.id.planLayout);
                                    // Each nested block is entered only when the block above found
                                    // its view. If planLayout and tvPromoLayout are both absent,
                                    // only planLayout is reported, and tvPromoLayout is reported
                                    // on the next bind after planLayout is restored.
                                    if (planLayout != null) {
                                        id = R.id.planLayoutConsumption;
                                        LinearLayout planLayoutConsumption = ViewBindings.findChildViewById(rootView, R.id.planLayoutConsumption);
                                        if (planLayoutConsumption != null) {
                                            id = R.id.planLayoutManageOptions;
                                            LinearLayout planLayoutManageOptions = ViewBindings.findChildViewById(rootView, R.id.planLayoutManageOptions);
                                            if (planLayoutManageOptions != null) {
                                                id = R.id.planLayoutTariffChange;
                                                LinearLayout planLayoutTariffChange = ViewBindings.findChildViewById(rootView, R.id.planLayoutTariffChange);
                                                if (planLayoutTariffChange != null) {
                                                    id = R.id.rvTvPromo;
                                                    // Typed as androidx RecyclerView, so the XML element
                                                    // with id rvTvPromo must be that class or a subclass
                                                    // for the assignment's cast to succeed.
                                                    RecyclerView rvTvPromo = ViewBindings.findChildViewById(rootView, R.id.rvTvPromo);
                                                    if (rvTvPromo != null) {
                                                        id = R.id.tariff_indicator;
                                                        ImageView tariffIndicator = ViewBindings.findChildViewById(rootView, R.id.tariff_indicator);
                                                        if (tariffIndicator != null) {
                                                            id = R.id.tariff_indicator_active_options;
                                                            ImageView tariffIndicatorActiveOptions = ViewBindings.findChildViewById(rootView, R.id.tariff_indicator_active_options);
                                                            if (tariffIndicatorActiveOptions != null) {
                                                                id = R.id.tariff_indicator_consumption;
                                                                ImageView tariffIndicatorConsumption = ViewBindings.findChildViewById(rootView, R.id.tariff_indicator_consumption);
                                                                if (tariffIndicatorConsumption != null) {
                                                                    id = R.id.tariff_indicator_TariffChange;
                                                                    ImageView tariffIndicatorTariffChange = ViewBindings.findChildViewById(rootView, R.id.tariff_indicator_TariffChange);
                                                                    if (tariffIndicatorTariffChange != null) {
                                                                        id = R.id.tariff_price;
                                                                        // The generic lookup result is cast to MMTextView on
                                                                        // assignment. A view of another class under
                                                                        // tariff_price throws ClassCastException here rather
                                                                        // than reaching the null check.
                                                                        MMTextView tariffPrice = ViewBindings.findChildViewById(rootView, R.id.tariff_price);
                                                                        if (tariffPrice != null) {
                                                                            id = R.id.tariff_title;
                                                                            MMTextView tariffTitle = ViewBindings.findChildViewById(rootView, R.id.tariff_title);
                                                                            if (tariffTitle != null) {
                                                                                id = R.id.tariff_title_ActiveOptions;
                                                                                MMTextView tariffTitleActiveOptions = ViewBindings.findChildViewById(rootView, R.id.tariff_title_ActiveOptions);
                                                                                if (tariffTitleActiveOptions != null) {
                                                                                    id = R.id.tariff_title_consumption;
                                                                                    MMTextView tariffTitleConsumption = ViewBindings.findChildViewById(rootView, R.id.tariff_title_consumption);
                                                                                    if (tariffTitleConsumption != null) {
                                                                                        id = R.id.tariff_title_TariffChange;
                                                                                        MMTextView tariffTitleTariffChange = ViewBindings.findChildViewById(rootView, R.id.tariff_title_TariffChange);
                                                                                        if (tariffTitleTariffChange != null) {
                                                                                            id = R.id.textviewLayout;
                                                                                            LinearLayout textviewLayout = ViewBindings.findChildViewById(rootView, R.id.textviewLayout);
                                                                                            if (textviewLayout != null) {
                                                                                                id = R.id.textviewLayoutActiveOption;
                                                                                                LinearLayout textviewLayoutActiveOption = ViewBindings.findChildViewById(rootView, R.id.textviewLayoutActiveOption);
                                                                                                if (textviewLayoutActiveOption != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                    if (toolbar != null) {
                                                                                                        // The included toolbar is bound as soon as it is
                                                                                                        // found, before tvPromoLayout is searched. Any
                                                                                                        // exception thrown inside
                                                                                                        // IncludeToolbarWithBackBinding.bind therefore
                                                                                                        // surfaces ahead of a missing promo layout.
                                                                                                        IncludeToolbarWithBackBinding binding = IncludeToolbarWithBackBinding.bind(toolbar);
                                                                                                        id = R.id.tvPromoLayout;
                                                                                                        LinearLayout tvPromoLayout = ViewBindings.findChildViewById(rootView, R.id.tvPromoLayout);
                                                                                                        if (tvPromoLayout != null) {
                                                                                                            // Reached only when all 25 lookups succeeded. The
                                                                                                            // arguments follow the constructor's parameter
                                                                                                            // order, which puts rootView first and the nested
                                                                                                            // toolbar binding second to last.
                                                                                                            return new ActivityManageInternetBinding((LinearLayout) rootView, ivTariffImage, labelAdvantage, llTvPlans, planHeaderLayout, planHeaderLayoutActiveOptions, planHeaderLayoutConsumption, planHeaderLayoutTariffChange, planLayout, planLayoutConsumption, planLayoutManageOptions, planLayoutTariffChange, rvTvPromo, tariffIndicator, tariffIndicatorActiveOptions, tariffIndicatorConsumption, tariffIndicatorTariffChange, tariffPrice, tariffTitle, tariffTitleActiveOptions, tariffTitleConsumption, tariffTitleTariffChange, textviewLayout, textviewLayoutActiveOption, binding, tvPromoLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tariff_price is missing, id was set to R.id.tariff_price just before its
        // lookup returned null. The message then reads "Missing required view with ID: " followed
        // by the package name and ":id/tariff_price".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed from View to LinearLayout, so callers can add views or read
        // orientation on the root without casting.
        return this.rootView;
    }
}
