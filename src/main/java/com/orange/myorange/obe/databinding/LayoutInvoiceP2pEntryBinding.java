/*
 * Binds the views of an invoice payments entry row to typed fields: two images, a container and
 * two text views under a RelativeLayout root. The inflate overloads inflate the layout detached,
 * optionally add it to the given parent, and pass it to bind. bind finds each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutInvoiceP2pEntryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrowPayments;

  @NonNull
  public final ImageView imageviewPayments;

  @NonNull
  public final RelativeLayout layoutInvoicesPayments;

  @NonNull
  public final TextView textviewInvoicesPayments;

  @NonNull
  public final TextView textviewInvoicesPaymentsAction;

  public LayoutInvoiceP2pEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrowPayments, @NonNull ImageView imageviewPayments,
      @NonNull RelativeLayout layoutInvoicesPayments, @NonNull TextView textviewInvoicesPayments,
      @NonNull TextView textviewInvoicesPaymentsAction) {
    this.rootView = rootView;
    this.imageviewArrowPayments = imageviewArrowPayments;
    this.imageviewPayments = imageviewPayments;
    this.layoutInvoicesPayments = layoutInvoicesPayments;
    this.textviewInvoicesPayments = textviewInvoicesPayments;
    this.textviewInvoicesPaymentsAction = textviewInvoicesPaymentsAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceP2pEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied as layout
    // params. The container that later receives the view supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceP2pEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_p2p_entry, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceP2pEntryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the exception names
      // only the first one, here imageview_arrow_payments if it is absent.
      id = R.id.imageview_arrow_payments;
      // findChildViewById searches all descendants of rootView, not just its direct children, and
      // returns null when no view has the id.
      ImageView imageviewArrowPayments = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowPayments == null) {
        break missingId;
      }

      id = R.id.imageview_payments;
      ImageView imageviewPayments = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPayments == null) {
        break missingId;
      }

      id = R.id.layout_invoices_payments;
      RelativeLayout layoutInvoicesPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicesPayments == null) {
        break missingId;
      }

      id = R.id.textview_invoices_payments;
      TextView textviewInvoicesPayments = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesPayments == null) {
        break missingId;
      }

      id = R.id.textview_invoices_payments_action;
      TextView textviewInvoicesPaymentsAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesPaymentsAction == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so binding a view whose root is another type
      // throws ClassCastException even when every child is found.
      return new LayoutInvoiceP2pEntryBinding((RelativeLayout) rootView, imageviewArrowPayments,
          imageviewPayments, layoutInvoicesPayments, textviewInvoicesPayments,
          textviewInvoicesPaymentsAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
