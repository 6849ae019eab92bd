/*
 * Binds the dummy layout: a NestedScrollView root with a Button, several TextViews and three plain
 * View dividers. Either inflate overload inflates the layout unattached, optionally adds it to
 * parent, and passes its root to bind; callers holding an already inflated view can call bind
 * alone. bind looks up all thirteen children in a fixed order and builds the binding only when
 * every one is found, so bind never yields an instance with a missing field. The first id not
 * found is reported in a NullPointerException.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class DummyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button Paynow;

  @NonNull
  public final TextView detailedinvoceView;

  /**
   * Dividers are bound as plain View, so any view type with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View dividerAmount;

  @NonNull
  public final View dividerInvoiceNo;

  @NonNull
  public final View dividerOutstandingAmount;

  @NonNull
  public final TextView summaryinvoceView;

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
   * Stores the arguments as given and does no checking. Only bind guarantees that they come from
   * one dummy hierarchy.
   */
  public DummyBinding(@NonNull NestedScrollView rootView, @NonNull Button Paynow,
      @NonNull TextView detailedinvoceView, @NonNull View dividerAmount,
      @NonNull View dividerInvoiceNo, @NonNull View dividerOutstandingAmount,
      @NonNull TextView summaryinvoceView, @NonNull TextView textviewAccount,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDate,
      @NonNull TextView textviewNo, @NonNull TextView textviewOutstandingAmount,
      @NonNull TextView textviewRef, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.Paynow = Paynow;
    this.detailedinvoceView = detailedinvoceView;
    this.dividerAmount = dividerAmount;
    this.dividerInvoiceNo = dividerInvoiceNo;
    this.dividerOutstandingAmount = dividerOutstandingAmount;
    this.summaryinvoceView = summaryinvoceView;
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
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the NestedScrollView root itself, which bind casts;
    // true would return parent instead. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    // Each step sets id before looking it up, so a break leaves id on the child that failed.
    // Example: if textview_date is absent, the eight earlier lookups succeed, the ninth breaks,
    // and the message names textview_date. Later ids are never checked.
    missingId: {
      id = R.id.Paynow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      Button Paynow = ViewBindings.findChildViewById(rootView, id);
      if (Paynow == null) {
        break missingId;
      }

      id = R.id.detailedinvoce_view;
      TextView detailedinvoceView = ViewBindings.findChildViewById(rootView, id);
      if (detailedinvoceView == null) {
        break missingId;
      }

      id = R.id.divider_amount;
      View dividerAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerAmount == null) {
        break missingId;
      }

      id = R.id.divider_invoice_no;
      View dividerInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInvoiceNo == null) {
        break missingId;
      }

      id = R.id.divider_outstanding_amount;
      View dividerOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.summaryinvoce_view;
      TextView summaryinvoceView = ViewBindings.findChildViewById(rootView, id);
      if (summaryinvoceView == null) {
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

      // The root cast needs a NestedScrollView root or it throws ClassCastException. The arguments
      // must follow the constructor's parameter order, because several neighbours share the
      // TextView type and a swap would still compile.
      return new DummyBinding((NestedScrollView) rootView, Paynow, detailedinvoceView,
          dividerAmount, dividerInvoiceNo, dividerOutstandingAmount, summaryinvoceView,
          textviewAccount, textviewAmount, textviewDate, textviewNo, textviewOutstandingAmount,
          textviewRef, textviewStatus);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in a
    // name such as id/textview_date rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
