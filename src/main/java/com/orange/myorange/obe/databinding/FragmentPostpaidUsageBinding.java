/*
 * Holds typed references to the views of the fragment_postpaid_usage layout, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind on a root they already have. bind finds each required
 * view by id and wraps each included sub-layout in its own binding object. Only then does it run
 * the constructor, which just stores the references. Every field is final and set once, so the
 * object reflects the view tree as it was when bound.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentPostpaidUsageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeToolbarTitleBinding includedToolbar;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RecyclerView recyclerviewUsage;

  /**
   * Binding for the included layout with id sticky_header_in, built by
   * ViewUsageInHeaderBinding.bind rather than kept as a raw view, so the include's own children
   * are reached through it.
   */
  @NonNull
  public final ViewUsageInHeaderBinding stickyHeaderIn;

  @NonNull
  public final ImageView stickyHeaderInShadow;

  @NonNull
  public final IncludeUsageOutHeaderBinding stickyHeaderOut;

  @NonNull
  public final ImageView stickyHeaderOutShadow;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Plain LinearLayout found under its own id wrapper_sticky_header_in, separate from the
   * stickyHeaderIn binding; the out header has the same trio of binding, shadow image and wrapper.
   */
  @NonNull
  public final LinearLayout wrapperStickyHeaderIn;

  @NonNull
  public final LinearLayout wrapperStickyHeaderOut;

  /**
   * Stores the given references without any lookup or null check; bind is the path that confirms
   * every view exists before calling it.
   */
  public FragmentPostpaidUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeToolbarTitleBinding includedToolbar,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RecyclerView recyclerviewUsage, @NonNull ViewUsageInHeaderBinding stickyHeaderIn,
      @NonNull ImageView stickyHeaderInShadow,
      @NonNull IncludeUsageOutHeaderBinding stickyHeaderOut,
      @NonNull ImageView stickyHeaderOutShadow, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull LinearLayout wrapperStickyHeaderIn, @NonNull LinearLayout wrapperStickyHeaderOut) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includedToolbar = includedToolbar;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.recyclerviewUsage = recyclerviewUsage;
    this.stickyHeaderIn = stickyHeaderIn;
    this.stickyHeaderInShadow = stickyHeaderInShadow;
    this.stickyHeaderOut = stickyHeaderOut;
    this.stickyHeaderOutShadow = stickyHeaderOutShadow;
    this.swiperefreshlayout = swiperefreshlayout;
    this.wrapperStickyHeaderIn = wrapperStickyHeaderIn;
    this.wrapperStickyHeaderOut = wrapperStickyHeaderOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostpaidUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostpaidUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent, when given, only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_postpaid_usage, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostpaidUsageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path; lookups run in a fixed order, so the first absent view in that
    // order is the one reported.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      // Included layouts are found as plain Views and then wrapped by their own binding's bind,
      // which makes its own lookups and can throw its own missing-view error.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_includedToolbar = IncludeToolbarTitleBinding.bind(includedToolbar);

      id = R.id.layout_noconnection_error;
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

      id = R.id.sticky_header_in;
      View stickyHeaderIn = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderIn == null) {
        break missingId;
      }
      ViewUsageInHeaderBinding binding_stickyHeaderIn = ViewUsageInHeaderBinding.bind(stickyHeaderIn);

      id = R.id.sticky_header_in_shadow;
      ImageView stickyHeaderInShadow = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderInShadow == null) {
        break missingId;
      }

      id = R.id.sticky_header_out;
      View stickyHeaderOut = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderOut == null) {
        break missingId;
      }
      IncludeUsageOutHeaderBinding binding_stickyHeaderOut = IncludeUsageOutHeaderBinding.bind(stickyHeaderOut);

      id = R.id.sticky_header_out_shadow;
      ImageView stickyHeaderOutShadow = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderOutShadow == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.wrapper_sticky_header_in;
      LinearLayout wrapperStickyHeaderIn = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStickyHeaderIn == null) {
        break missingId;
      }

      id = R.id.wrapper_sticky_header_out;
      LinearLayout wrapperStickyHeaderOut = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStickyHeaderOut == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentPostpaidUsageBinding((RelativeLayout) rootView, framelayout,
          binding_includedToolbar, binding_layoutNoconnectionError, recyclerviewUsage,
          binding_stickyHeaderIn, stickyHeaderInShadow, binding_stickyHeaderOut,
          stickyHeaderOutShadow, swiperefreshlayout, wrapperStickyHeaderIn, wrapperStickyHeaderOut);
    }
    // Turns the numeric id into its resource name; for example, if included_toolbar is absent, the
    // block breaks with id set to R.id.included_toolbar and the message ends with a name of the
    // form package:id/included_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
