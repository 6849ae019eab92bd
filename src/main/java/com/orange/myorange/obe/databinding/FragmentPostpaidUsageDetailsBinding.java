/*
 * Binds the fragment_postpaid_usage_details layout to typed references, following the same path as
 * the other usage bindings: inflate creates the tree, and bind checks each required id before the
 * constructor stores the results. Compared with the postpaid usage layout, it has a card view and
 * no sticky headers.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentPostpaidUsageDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeToolbarTitleBinding includedToolbar;

  /**
   * CardView found by id item_cardview; it is a direct view, not an included layout, so no nested
   * binding is made for it.
   */
  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RecyclerView recyclerviewUsage;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Stores the seven references as given; bind is where their presence is checked.
   */
  public FragmentPostpaidUsageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeToolbarTitleBinding includedToolbar,
      @NonNull CardView itemCardview, @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RecyclerView recyclerviewUsage, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includedToolbar = includedToolbar;
    this.itemCardview = itemCardview;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.recyclerviewUsage = recyclerviewUsage;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostpaidUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostpaidUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root itself; the parent only supplies
    // layout params, and attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_postpaid_usage_details, parent, false);
    // attachToParent set to true with a null parent reaches addView on null, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostpaidUsageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup leaves id at that view's id and breaks here, skipping construction; the six
    // lookups run in field order, so with both item_cardview and recyclerview_usage absent the
    // error names item_cardview.
    missingId: {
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

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.layout_noconnection_error;
      // The error layout is looked up as a plain View and then bound by IncludeErrorLayoutBinding,
      // whose own bind may throw for views missing inside it.
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.recyclerview_usage;
      RecyclerView recyclerviewUsage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUsage == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every required view is found, and fails with
      // ClassCastException for any other root type.
      return new FragmentPostpaidUsageDetailsBinding((RelativeLayout) rootView, framelayout,
          binding_includedToolbar, itemCardview, binding_layoutNoconnectionError, recyclerviewUsage,
          swiperefreshlayout);
    }
    // getResourceName resolves the last tried id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
