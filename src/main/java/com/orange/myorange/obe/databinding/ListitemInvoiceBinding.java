/*
 * Holds typed references to the parts of one invoice list row: two images, an info container, a
 * usage-selector container and three text views under a RelativeLayout root. Callers either let
 * inflate build the row from listitem_invoice or pass an existing row to bind. Both routes end in
 * bind, which checks each required child in a fixed order and then either builds the holder or
 * throws, naming the first id it could not find. All fields are final, so the references stay
 * fixed once the holder exists.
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

public final class ListitemInvoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final LinearLayout layoutInvoiceInfo;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewInvoiceAmount;

  @NonNull
  public final TextView textviewInvoiceDate;

  @NonNull
  public final TextView textviewInvoiceStatus;

  public ListitemInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageviewArrow,
      @NonNull ImageView imageviewStatus, @NonNull LinearLayout layoutInvoiceInfo,
      @NonNull FrameLayout layoutUsageSelector, @NonNull TextView textviewInvoiceAmount,
      @NonNull TextView textviewInvoiceDate, @NonNull TextView textviewInvoiceStatus) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewStatus = imageviewStatus;
    this.layoutInvoiceInfo = layoutInvoiceInfo;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewInvoiceAmount = textviewInvoiceAmount;
    this.textviewInvoiceDate = textviewInvoiceDate;
    this.textviewInvoiceStatus = textviewInvoiceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's root has no parent to resolve its layout_ attributes against,
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attaching stays under the caller's control. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.listitem_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ListitemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first absent view. For
    // example, if imageview_status is missing, the block stops there and the message names
    // imageview_status even if later views are also absent.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_status;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.layout_invoice_info;
      LinearLayout layoutInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.textview_invoice_amount;
      TextView textviewInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.textview_invoice_date;
      TextView textviewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.textview_invoice_status;
      TextView textviewInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // seven children were found.
      return new ListitemInvoiceBinding((RelativeLayout) rootView, imageviewArrow, imageviewStatus,
          layoutInvoiceInfo, layoutUsageSelector, textviewInvoiceAmount, textviewInvoiceDate,
          textviewInvoiceStatus);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
