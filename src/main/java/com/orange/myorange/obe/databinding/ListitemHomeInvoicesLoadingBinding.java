/*
 * Inflates the listitem_home_invoices_loading layout, or wraps a view already inflated from it,
 * and keeps typed references to its root and seven named descendants. Both inflate overloads end
 * in bind, which looks each required view up by id in a fixed order. It either builds the binding
 * or throws with the first id it could not find. All fields are final and set once, so a binding
 * keeps pointing at the tree it was bound to.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemHomeInvoicesLoadingBinding implements ViewBinding {
  /**
   * Holds the same object as invoiceMainLayout, because bind casts the root once for each field.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final RelativeLayout invoiceMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewInvoiceLoadingMessage;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public ListitemHomeInvoicesLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView imageviewArrow,
      @NonNull RelativeLayout invoiceMainLayout, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView textviewInvoiceLoadingMessage, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewInvoiceLoadingMessage = textviewInvoiceLoadingMessage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeInvoicesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeInvoicesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters while still returning the item's
    // own root, which bind needs. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.listitem_home_invoices_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeInvoicesLoadingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // The root fills this role, so it is cast rather than looked up, since
      // ViewBindings.findChildViewById searches only the root's descendants. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_plan_text;
      LinearLayout layoutPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanText == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.textview_invoice_loading_message;
      TextView textviewInvoiceLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceLoadingMessage == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ListitemHomeInvoicesLoadingBinding((RelativeLayout) rootView, imageview,
          imageviewArrow, invoiceMainLayout, layoutImage, layoutPlanText, layoutUsageSelector,
          textviewInvoiceLoadingMessage, textviewTitle);
    }
    // Reached only through a break. With imageview present but imageview_arrow absent, id still
    // holds R.id.imageview_arrow and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
