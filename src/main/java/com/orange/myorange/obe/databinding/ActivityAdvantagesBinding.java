/*
 * Gives typed access to the advantages screen's views: a scroll container, a list, a content area,
 * a loyalty row, a details label, a toolbar and two dividers. inflate builds the tree from the
 * layout resource and hands its root to bind, which looks up nine children by ID in the order of
 * the constructor's parameters. Two of them, the loyalty row and the toolbar, are included
 * layouts; bind finds each as a plain View and wraps it in its own binding class before storing
 * it. A missing child stops the lookups at once and ends in a NullPointerException naming that
 * child.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityAdvantagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrangeBoxDeals;

  @NonNull
  public final NestedScrollView nScrollview;

  @NonNull
  public final RecyclerView recyclerviewAdvantages;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as a nested binding rather than a View, so the loyalty row's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ItemListOtyBinding rlLoyalty;

  @NonNull
  public final TextView textviewLoyaltyDetails;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  /**
   * Both dividers are held as plain View, so no widget-specific methods are exposed through them.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  public ActivityAdvantagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrangeBoxDeals, @NonNull NestedScrollView nScrollview,
      @NonNull RecyclerView recyclerviewAdvantages, @NonNull RelativeLayout rlContent,
      @NonNull ItemListOtyBinding rlLoyalty, @NonNull TextView textviewLoyaltyDetails,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.llOrangeBoxDeals = llOrangeBoxDeals;
    this.nScrollview = nScrollview;
    this.recyclerviewAdvantages = recyclerviewAdvantages;
    this.rlContent = rlContent;
    this.rlLoyalty = rlLoyalty;
    this.textviewLoyaltyDetails = textviewLoyaltyDetails;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent without attaching; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAdvantagesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // With nine lookups, if the first eight succeed and view_divider1 is absent, id equals
    // R.id.view_divider1 when the block is left, so that name is reported even though every
    // earlier lookup succeeded.
    missingId: {
      id = R.id.llOrangeBoxDeals;
      LinearLayout llOrangeBoxDeals = ViewBindings.findChildViewById(rootView, id);
      if (llOrangeBoxDeals == null) {
        break missingId;
      }

      id = R.id.n_scrollview;
      NestedScrollView nScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerview_advantages;
      RecyclerView recyclerviewAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAdvantages == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlLoyalty;
      View rlLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (rlLoyalty == null) {
        break missingId;
      }
      // The loyalty row is wrapped in its own binding as soon as it is found, before the remaining
      // lookups run.
      ItemListOtyBinding binding_rlLoyalty = ItemListOtyBinding.bind(rlLoyalty);

      id = R.id.textview_loyalty_details;
      TextView textviewLoyaltyDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoyaltyDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the two divider lookups, so if a divider is missing
      // this binding is built and then dropped when the exception is thrown.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityAdvantagesBinding((LinearLayout) rootView, llOrangeBoxDeals, nScrollview,
          recyclerviewAdvantages, rlContent, binding_rlLoyalty, textviewLoyaltyDetails,
          binding_toolbar, viewDivider, viewDivider1);
    }
    // Only reached through a break, so id holds the ID of the one missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
