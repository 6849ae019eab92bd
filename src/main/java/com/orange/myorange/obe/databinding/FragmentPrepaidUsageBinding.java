/*
 * Gives typed access to the views of the fragment_prepaid_usage layout, which besides the usage
 * list carries a reload button, several containers and a sticky balance header. inflate creates
 * the view tree and passes its root to bind. bind looks up each of its thirteen required ids in
 * turn and wraps the four included layouts in their own bindings. Only when all are present does
 * it run the constructor, which just stores the references. A missing view ends binding with an
 * exception naming its id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentPrepaidUsageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button found directly by id button_reload; no nested binding is built for it.
   */
  @NonNull
  public final Button buttonReload;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeToolbarTitleBinding includedToolbar;

  /**
   * Required like every other field: bind fails if layout_balance_nocontent is absent from the
   * layout.
   */
  @NonNull
  public final FrameLayout layoutBalanceNocontent;

  @NonNull
  public final LinearLayout layoutNoItems;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  /**
   * Binding for the included layout looked up by id listitem_usage_header, so its children are
   * reached through ListitemUsageHeaderBinding rather than through this class.
   */
  @NonNull
  public final ListitemUsageHeaderBinding listitemUsageHeader;

  @NonNull
  public final RecyclerView recyclerviewUsage;

  /**
   * Binding for the included sticky_header_balance layout; its shadow image and wrapper
   * LinearLayout are separate fields found under their own ids.
   */
  @NonNull
  public final IncludeUsageBalanceHeaderBinding stickyHeaderBalance;

  @NonNull
  public final ImageView stickyHeaderBalanceShadow;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView textviewHeaderAmountNoitems;

  @NonNull
  public final LinearLayout wrapperStickyHeaderBalance;

  /**
   * Assigns the fourteen references in parameter order without checking; bind supplies them only
   * after every lookup has succeeded.
   */
  public FragmentPrepaidUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonReload, @NonNull FrameLayout framelayout,
      @NonNull IncludeToolbarTitleBinding includedToolbar,
      @NonNull FrameLayout layoutBalanceNocontent, @NonNull LinearLayout layoutNoItems,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull ListitemUsageHeaderBinding listitemUsageHeader,
      @NonNull RecyclerView recyclerviewUsage,
      @NonNull IncludeUsageBalanceHeaderBinding stickyHeaderBalance,
      @NonNull ImageView stickyHeaderBalanceShadow, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView textviewHeaderAmountNoitems,
      @NonNull LinearLayout wrapperStickyHeaderBalance) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.framelayout = framelayout;
    this.includedToolbar = includedToolbar;
    this.layoutBalanceNocontent = layoutBalanceNocontent;
    this.layoutNoItems = layoutNoItems;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.listitemUsageHeader = listitemUsageHeader;
    this.recyclerviewUsage = recyclerviewUsage;
    this.stickyHeaderBalance = stickyHeaderBalance;
    this.stickyHeaderBalanceShadow = stickyHeaderBalanceShadow;
    this.swiperefreshlayout = swiperefreshlayout;
    this.textviewHeaderAmountNoitems = textviewHeaderAmountNoitems;
    this.wrapperStickyHeaderBalance = wrapperStickyHeaderBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root instead of the parent, which bind
    // needs; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_prepaid_usage, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidUsageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the missing view.
    int id;
    // Lookups run in a fixed order and the first missing one breaks out; for example, if both
    // button_reload and recyclerview_usage are absent, the break happens at button_reload and only
    // that name is reported.
    missingId: {
      id = R.id.button_reload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_includedToolbar = IncludeToolbarTitleBinding.bind(includedToolbar);

      id = R.id.layout_balance_nocontent;
      FrameLayout layoutBalanceNocontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceNocontent == null) {
        break missingId;
      }

      id = R.id.layout_no_items;
      LinearLayout layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.listitem_usage_header;
      // Included layout: found as a View, then passed to its own bind, which can itself throw if a
      // view inside the include is missing.
      View listitemUsageHeader = ViewBindings.findChildViewById(rootView, id);
      if (listitemUsageHeader == null) {
        break missingId;
      }
      ListitemUsageHeaderBinding binding_listitemUsageHeader = ListitemUsageHeaderBinding.bind(listitemUsageHeader);

      id = R.id.recyclerview_usage;
      RecyclerView recyclerviewUsage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUsage == null) {
        break missingId;
      }

      id = R.id.sticky_header_balance;
      View stickyHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderBalance == null) {
        break missingId;
      }
      IncludeUsageBalanceHeaderBinding binding_stickyHeaderBalance = IncludeUsageBalanceHeaderBinding.bind(stickyHeaderBalance);

      id = R.id.sticky_header_balance_shadow;
      ImageView stickyHeaderBalanceShadow = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderBalanceShadow == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.textview_header_amount_noitems;
      TextView textviewHeaderAmountNoitems = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderAmountNoitems == null) {
        break missingId;
      }

      id = R.id.wrapper_sticky_header_balance;
      LinearLayout wrapperStickyHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStickyHeaderBalance == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all thirteen lookups; another root
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentPrepaidUsageBinding((RelativeLayout) rootView, buttonReload, framelayout,
          binding_includedToolbar, layoutBalanceNocontent, layoutNoItems,
          binding_layoutNoconnectionError, binding_listitemUsageHeader, recyclerviewUsage,
          binding_stickyHeaderBalance, stickyHeaderBalanceShadow, swiperefreshlayout,
          textviewHeaderAmountNoitems, wrapperStickyHeaderBalance);
    }
    // Resolves the last tried id into its resource name, so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
