/*
 * Binds the fragment_sheet_invoice layout inside a NestedScrollView root to sixteen typed fields:
 * thirteen TextViews, an info ImageView, a Button and a RelativeLayout. Both inflate methods hand
 * the new view tree to bind, which looks up each id in turn and passes the views positionally to
 * the constructor, or throws a NullPointerException naming the first absent id. Views are found
 * anywhere under the root through ViewBindings.findChildViewById, not only among direct children.
 * The object only holds references; setting text, visibility and click handling is left to the
 * code that owns the binding.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetInvoiceBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to NestedScrollView in bind; a different root class fails there
   * with ClassCastException.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final TextView detailedinvoceTextView;

  @NonNull
  public final TextView detailedinvoceView;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final Button paynowInvoces;

  @NonNull
  public final RelativeLayout rlPayByLink;

  /**
   * Declared as a TextView despite its name; findChildViewById is generic, so a view of another
   * class under this id would fail with ClassCastException at assignment in bind rather than being
   * reported as missing.
   */
  @NonNull
  public final TextView spaceview;

  @NonNull
  public final TextView summaryinvoceTextView;

  @NonNull
  public final TextView summaryinvoceView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textviewAccount;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewNo;

  @NonNull
  public final TextView textviewOutstandingAmount;

  @NonNull
  public final TextView textviewRef;

  @NonNull
  public final TextView textviewStatus;

  /**
   * Parameters are positional and 13 of the 16 views are TextViews, so the argument order in bind
   * must match this list exactly; a swap compiles and silently puts views in the wrong fields.
   */
  public FragmentSheetInvoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView detailedinvoceTextView, @NonNull TextView detailedinvoceView,
      @NonNull ImageView imgInfoIcon, @NonNull Button paynowInvoces,
      @NonNull RelativeLayout rlPayByLink, @NonNull TextView spaceview,
      @NonNull TextView summaryinvoceTextView, @NonNull TextView summaryinvoceView,
      @NonNull TextView textView, @NonNull TextView textviewAccount,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDate,
      @NonNull TextView textviewNo, @NonNull TextView textviewOutstandingAmount,
      @NonNull TextView textviewRef, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.detailedinvoceTextView = detailedinvoceTextView;
    this.detailedinvoceView = detailedinvoceView;
    this.imgInfoIcon = imgInfoIcon;
    this.paynowInvoces = paynowInvoces;
    this.rlPayByLink = rlPayByLink;
    this.spaceview = spaceview;
    this.summaryinvoceTextView = summaryinvoceTextView;
    this.summaryinvoceView = summaryinvoceView;
    this.textView = textView;
    this.textviewAccount = textviewAccount;
    this.textviewAmount = textviewAmount;
    this.textviewDate = textviewDate;
    this.textviewNo = textviewNo;
    this.textviewOutstandingAmount = textviewOutstandingAmount;
    this.textviewRef = textviewRef;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root's layout_* attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params, and attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.fragment_sheet_invoice, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetInvoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.detailedinvoce_text_view;
      TextView detailedinvoceTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailedinvoceTextView == null) {
        break missingId;
      }

      id = R.id.detailedinvoce_view;
      TextView detailedinvoceView = ViewBindings.findChildViewById(rootView, id);
      if (detailedinvoceView == null) {
        break missingId;
      }

      id = R.id.img_info_icon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      // Example: if paynow_invoces is absent, the three lookups above succeed, the break leaves id
      // set to R.id.paynow_invoces, and the message reads Missing required view with ID: followed
      // by package:id/paynow_invoces.
      id = R.id.paynow_invoces;
      Button paynowInvoces = ViewBindings.findChildViewById(rootView, id);
      if (paynowInvoces == null) {
        break missingId;
      }

      id = R.id.rlPayByLink;
      RelativeLayout rlPayByLink = ViewBindings.findChildViewById(rootView, id);
      if (rlPayByLink == null) {
        break missingId;
      }

      id = R.id.spaceview;
      TextView spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      // The resource id has a double underscore while the field name has none; search for this
      // exact id when renaming in the layout.
      id = R.id.summaryinvoce__text_view;
      TextView summaryinvoceTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryinvoceTextView == null) {
        break missingId;
      }

      id = R.id.summaryinvoce_view;
      TextView summaryinvoceView = ViewBindings.findChildViewById(rootView, id);
      if (summaryinvoceView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview_account;
      TextView textviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccount == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_no;
      TextView textviewNo = ViewBindings.findChildViewById(rootView, id);
      if (textviewNo == null) {
        break missingId;
      }

      id = R.id.textview_outstanding_amount;
      TextView textviewOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.textview_ref;
      TextView textviewRef = ViewBindings.findChildViewById(rootView, id);
      if (textviewRef == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned non-null; the order here mirrors the
      // constructor parameters one for one.
      return new FragmentSheetInvoiceBinding((NestedScrollView) rootView, detailedinvoceTextView,
          detailedinvoceView, imgInfoIcon, paynowInvoces, rlPayByLink, spaceview,
          summaryinvoceTextView, summaryinvoceView, textView, textviewAccount, textviewAmount,
          textviewDate, textviewNo, textviewOutstandingAmount, textviewRef, textviewStatus);
    }
    // Runs only after a break, so id always names the failed lookup; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
