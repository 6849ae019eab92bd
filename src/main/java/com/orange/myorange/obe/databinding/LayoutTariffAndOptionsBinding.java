/*
 * Gives typed access to every child view that the layout_tariff_and_options layout must contain,
 * so callers read fields instead of repeating id lookups. Either inflate overload builds the view
 * tree from that layout resource and hands its root to bind. bind looks up each required child by
 * id in a fixed order and fails on the first one it does not find. When all are present, it passes
 * them to the constructor, which only stores them in final fields, and getRoot returns the root.
 * One child, layoutUsage, is wrapped in its own ListitemUsagePostpaidBinding rather than kept as a
 * raw view.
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

/**
 * Every field is final and set once, so an instance describes one view tree for its whole life. A
 * new tree needs a new binding from inflate or bind.
 */
public final class LayoutTariffAndOptionsBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it is given to LinearLayout, so the
   * layout's top element has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTariffImage;

  @NonNull
  public final ImageView ivTariffImageLoyalty;

  @NonNull
  public final LinearLayout labelAdvantage;

  /**
   * Holds a nested binding rather than a View. bind finds the child with id layoutUsage and passes
   * it to ListitemUsagePostpaidBinding.bind, so that child's inner views are reached through this
   * object.
   */
  @NonNull
  public final ListitemUsagePostpaidBinding layoutUsage;

  @NonNull
  public final LinearLayout llTvPlans;

  @NonNull
  public final MMTextView loyaltyDesc;

  @NonNull
  public final ImageView loyaltyIndicator;

  @NonNull
  public final MMTextView loyaltyTitle;

  @NonNull
  public final LinearLayout myoptionsContainer;

  @NonNull
  public final MMTextView myoptionsUnavailable;

  @NonNull
  public final LinearLayout planHeaderLayout;

  @NonNull
  public final LinearLayout planHeaderLayoutActiveOptions;

  @NonNull
  public final LinearLayout planHeaderLayoutLoyalty;

  @NonNull
  public final LinearLayout planHeaderLayoutTariffChange;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout planLayoutActiveOptions;

  @NonNull
  public final LinearLayout planLayoutLoyalty;

  @NonNull
  public final LinearLayout planLayoutTariffChange;

  /**
   * This class sets no adapter or layout manager on this list view, so those are left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvTvPromo;

  @NonNull
  public final ImageView tariffIndicator;

  @NonNull
  public final ImageView tariffIndicatorActiveOptions;

  @NonNull
  public final ImageView tariffIndicatorTariffChange;

  @NonNull
  public final MMTextView tariffPrice;

  @NonNull
  public final MMTextView tariffTitle;

  @NonNull
  public final MMTextView tariffTitleActiveOptions;

  @NonNull
  public final MMTextView tariffTitleTariffChange;

  @NonNull
  public final LinearLayout textviewLayout;

  @NonNull
  public final LinearLayout textviewLayoutActiveOption;

  @NonNull
  public final LinearLayout textviewLayoutLoyalty;

  @NonNull
  public final LinearLayout textviewLayoutTariffChange;

  @NonNull
  public final LinearLayout tvPromoLayout;

  /**
   * Stores each argument unchanged and does no lookups or checks, so code calling it directly
   * instead of bind must supply matching views itself. The parameter order matches the order in
   * which bind finds the views.
   */
  public LayoutTariffAndOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTariffImage, @NonNull ImageView ivTariffImageLoyalty,
      @NonNull LinearLayout labelAdvantage, @NonNull ListitemUsagePostpaidBinding layoutUsage,
      @NonNull LinearLayout llTvPlans, @NonNull MMTextView loyaltyDesc,
      @NonNull ImageView loyaltyIndicator, @NonNull MMTextView loyaltyTitle,
      @NonNull LinearLayout myoptionsContainer, @NonNull MMTextView myoptionsUnavailable,
      @NonNull LinearLayout planHeaderLayout, @NonNull LinearLayout planHeaderLayoutActiveOptions,
      @NonNull LinearLayout planHeaderLayoutLoyalty,
      @NonNull LinearLayout planHeaderLayoutTariffChange, @NonNull LinearLayout planLayout,
      @NonNull LinearLayout planLayoutActiveOptions, @NonNull LinearLayout planLayoutLoyalty,
      @NonNull LinearLayout planLayoutTariffChange, @NonNull RecyclerView rvTvPromo,
      @NonNull ImageView tariffIndicator, @NonNull ImageView tariffIndicatorActiveOptions,
      @NonNull ImageView tariffIndicatorTariffChange, @NonNull MMTextView tariffPrice,
      @NonNull MMTextView tariffTitle, @NonNull MMTextView tariffTitleActiveOptions,
      @NonNull MMTextView tariffTitleTariffChange, @NonNull LinearLayout textviewLayout,
      @NonNull LinearLayout textviewLayoutActiveOption,
      @NonNull LinearLayout textviewLayoutLoyalty,
      @NonNull LinearLayout textviewLayoutTariffChange, @NonNull LinearLayout tvPromoLayout) {
    this.rootView = rootView;
    this.ivTariffImage = ivTariffImage;
    this.ivTariffImageLoyalty = ivTariffImageLoyalty;
    this.labelAdvantage = labelAdvantage;
    this.layoutUsage = layoutUsage;
    this.llTvPlans = llTvPlans;
    this.loyaltyDesc = loyaltyDesc;
    this.loyaltyIndicator = loyaltyIndicator;
    this.loyaltyTitle = loyaltyTitle;
    this.myoptionsContainer = myoptionsContainer;
    this.myoptionsUnavailable = myoptionsUnavailable;
    this.planHeaderLayout = planHeaderLayout;
    this.planHeaderLayoutActiveOptions = planHeaderLayoutActiveOptions;
    this.planHeaderLayoutLoyalty = planHeaderLayoutLoyalty;
    this.planHeaderLayoutTariffChange = planHeaderLayoutTariffChange;
    this.planLayout = planLayout;
    this.planLayoutActiveOptions = planLayoutActiveOptions;
    this.planLayoutLoyalty = planLayoutLoyalty;
    this.planLayoutTariffChange = planLayoutTariffChange;
    this.rvTvPromo = rvTvPromo;
    this.tariffIndicator = tariffIndicator;
    this.tariffIndicatorActiveOptions = tariffIndicatorActiveOptions;
    this.tariffIndicatorTariffChange = tariffIndicatorTariffChange;
    this.tariffPrice = tariffPrice;
    this.tariffTitle = tariffTitle;
    this.tariffTitleActiveOptions = tariffTitleActiveOptions;
    this.tariffTitleTariffChange = tariffTitleTariffChange;
    this.textviewLayout = textviewLayout;
    this.textviewLayoutActiveOption = textviewLayoutActiveOption;
    this.textviewLayoutLoyalty = textviewLayoutLoyalty;
    this.textviewLayoutTariffChange = textviewLayoutTariffChange;
    this.tvPromoLayout = tvPromoLayout;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With no parent given, the inflater
   * has no parent from which to derive layout params for the root.
   */
  @NonNull
  public static LayoutTariffAndOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource, attaches it only when asked, then binds it. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutTariffAndOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent. Giving parent still lets the root get layout params that fit that parent.
    View root = inflater.inflate(R.layout.layout_tariff_and_options, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the new layout root, which
      // is what bind must receive.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is found under rootView; no partial binding is
   * ever made. It inflates nothing, so it also works on a view tree built elsewhere that uses the
   * same ids.
   */
  @NonNull
  public static LayoutTariffAndOptionsBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set for the error message.
    int id;
    // Example: if every lookup through planHeaderLayoutTariffChange succeeds but planLayout is
    // absent, the break at that check leaves id equal to R.id.planLayout. None of the later ids
    // are searched.
    missingId: {
      id = R.id.ivTariffImage;
      // findChildViewById returns null when no view under rootView has the id. A view that has the
      // id but a different type fails at this assignment with a ClassCastException instead.
      ImageView ivTariffImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffImage == null) {
        break missingId;
      }

      id = R.id.ivTariffImageLoyalty;
      ImageView ivTariffImageLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffImageLoyalty == null) {
        break missingId;
      }

      id = R.id.label_advantage;
      LinearLayout labelAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (labelAdvantage == null) {
        break missingId;
      }

      id = R.id.layoutUsage;
      // Kept as a plain View at first, because it is only handed to the inner binding after the
      // null check below.
      View layoutUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsage == null) {
        break missingId;
      }
      // The inner binding is made before the remaining lookups, so an exception from its bind
      // leaves this method before the later ids are checked.
      ListitemUsagePostpaidBinding binding_layoutUsage = ListitemUsagePostpaidBinding.bind(layoutUsage);

      id = R.id.llTvPlans;
      LinearLayout llTvPlans = ViewBindings.findChildViewById(rootView, id);
      if (llTvPlans == null) {
        break missingId;
      }

      id = R.id.loyalty_desc;
      MMTextView loyaltyDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_indicator;
      ImageView loyaltyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_title;
      MMTextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.myoptionsContainer;
      LinearLayout myoptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsContainer == null) {
        break missingId;
      }

      id = R.id.myoptions_unavailable;
      MMTextView myoptionsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsUnavailable == null) {
        break missingId;
      }

      id = R.id.planHeaderLayout;
      LinearLayout planHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayout == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutActiveOptions;
      LinearLayout planHeaderLayoutActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutActiveOptions == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutLoyalty;
      LinearLayout planHeaderLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutTariffChange;
      LinearLayout planHeaderLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planLayoutActiveOptions;
      LinearLayout planLayoutActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutActiveOptions == null) {
        break missingId;
      }

      id = R.id.planLayoutLoyalty;
      LinearLayout planLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.planLayoutTariffChange;
      LinearLayout planLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.rvTvPromo;
      RecyclerView rvTvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvTvPromo == null) {
        break missingId;
      }

      id = R.id.tariff_indicator;
      ImageView tariffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicator == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_active_options;
      ImageView tariffIndicatorActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorActiveOptions == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_TariffChange;
      ImageView tariffIndicatorTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorTariffChange == null) {
        break missingId;
      }

      id = R.id.tariff_price;
      MMTextView tariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffPrice == null) {
        break missingId;
      }

      id = R.id.tariff_title;
      MMTextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      id = R.id.tariff_title_ActiveOptions;
      MMTextView tariffTitleActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleActiveOptions == null) {
        break missingId;
      }

      id = R.id.tariff_title_TariffChange;
      MMTextView tariffTitleTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleTariffChange == null) {
        break missingId;
      }

      id = R.id.textviewLayout;
      LinearLayout textviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayout == null) {
        break missingId;
      }

      id = R.id.textviewLayoutActiveOption;
      LinearLayout textviewLayoutActiveOption = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutActiveOption == null) {
        break missingId;
      }

      id = R.id.textviewLayoutLoyalty;
      LinearLayout textviewLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.textviewLayoutTariffChange;
      LinearLayout textviewLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.tvPromoLayout;
      LinearLayout tvPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though all children were found.
      return new LayoutTariffAndOptionsBinding((LinearLayout) rootView, ivTariffImage,
          ivTariffImageLoyalty, labelAdvantage, binding_layoutUsage, llTvPlans, loyaltyDesc,
          loyaltyIndicator, loyaltyTitle, myoptionsContainer, myoptionsUnavailable,
          planHeaderLayout, planHeaderLayoutActiveOptions, planHeaderLayoutLoyalty,
          planHeaderLayoutTariffChange, planLayout, planLayoutActiveOptions, planLayoutLoyalty,
          planLayoutTariffChange, rvTvPromo, tariffIndicator, tariffIndicatorActiveOptions,
          tariffIndicatorTariffChange, tariffPrice, tariffTitle, tariffTitleActiveOptions,
          tariffTitleTariffChange, textviewLayout, textviewLayoutActiveOption,
          textviewLayoutLoyalty, textviewLayoutTariffChange, tvPromoLayout);
    }
    // Turns the numeric id into its full resource name so the message names the absent view.
    // getResourceName itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a null binding or one with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
