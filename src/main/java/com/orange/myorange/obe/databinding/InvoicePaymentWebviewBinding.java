/*
 * Binds a layout with a RelativeLayout root that holds a LinearLayout, a WebView and an included
 * close toolbar. inflate loads the layout and hands its root to bind. bind resolves the three
 * children in field order and builds the toolbar through IncludeToolbarWithCloseBinding.bind,
 * which runs its own checks. A child that bind cannot find here ends in a NullPointerException
 * naming its ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class InvoicePaymentWebviewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout paymentMainView;

  @NonNull
  public final WebView paymentView;

  /**
   * Built by IncludeToolbarWithCloseBinding.bind from the child with R.id.toolbar, so that child
   * must be a LinearLayout with title_toolbar and view_status_dummy inside.
   */
  @NonNull
  public final IncludeToolbarWithCloseBinding toolbar;

  public InvoicePaymentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout paymentMainView, @NonNull WebView paymentView,
      @NonNull IncludeToolbarWithCloseBinding toolbar) {
    this.rootView = rootView;
    this.paymentMainView = paymentMainView;
    this.paymentView = paymentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView does it instead, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static InvoicePaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePaymentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.payment_main_view;
      LinearLayout paymentMainView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMainView == null) {
        break missingId;
      }

      id = R.id.payment_view;
      // The result is cast to WebView at this assignment, so a view of another type under
      // payment_view throws ClassCastException.
      WebView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If title_toolbar or view_status_dummy is missing inside the toolbar, the nested bind
      // throws, and its message names that inner ID rather than toolbar.
      IncludeToolbarWithCloseBinding binding_toolbar = IncludeToolbarWithCloseBinding.bind(toolbar);

      // The cast to RelativeLayout happens only after all three children, including the nested
      // toolbar, are resolved.
      return new InvoicePaymentWebviewBinding((RelativeLayout) rootView, paymentMainView,
          paymentView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
