/*
 * Binds the fragment_badge layout: a LinearLayout root holding a RecyclerView and two included
 * layouts, an error panel and a toolbar, each wrapped in its own binding. inflate always ends in
 * bind, which requires all three children. It checks them in the order error panel, list, toolbar,
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Included error layout, exposed through its binding rather than as a view.
   */
  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RecyclerView recyclerviewBadge;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public FragmentBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RecyclerView recyclerviewBadge, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.recyclerviewBadge = recyclerviewBadge;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the list and the toolbar are looked
      // up.
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.recyclerview_badge;
      RecyclerView recyclerviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentBadgeBinding((LinearLayout) rootView, binding_layoutNoconnectionError,
          recyclerviewBadge, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
