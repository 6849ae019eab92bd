/*
 * Gives typed access to the fragment_invoices layout: a frame, a nested scroll area, a recycler
 * list, and two included sub-layouts. inflate builds the tree and passes its root to bind. bind
 * finds each required child by id under that root, wraps the two include views in their own
 * binding classes, and returns the result. If any child is absent, bind throws instead, naming the
 * first missing id in lookup order.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final NestedScrollView layoutInvoices;

  /**
   * Holds the include's binding object, not the raw view found under layout_noconnection_error.
   */
  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RecyclerView recyclerviewInvoices;

  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  public FragmentInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull NestedScrollView layoutInvoices,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RecyclerView recyclerviewInvoices, @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.layoutInvoices = layoutInvoices;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.recyclerviewInvoices = recyclerviewInvoices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.layout_invoices;
      NestedScrollView layoutInvoices = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoices == null) {
        break missingId;
      }

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence. IncludeErrorLayoutBinding.bind
      // therefore runs even when a later lookup, such as recyclerview_invoices, then fails and
      // bind throws.
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.recyclerview_invoices;
      RecyclerView recyclerviewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInvoices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is the same id other bindings here use, but the search starts from this root,
      // so only this layout's toolbar can be found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      return new FragmentInvoicesBinding((RelativeLayout) rootView, framelayout, layoutInvoices,
          binding_layoutNoconnectionError, recyclerviewInvoices, binding_toolbar);
    }
    // id is left at the lookup that failed, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
