/*
 * Binds an invoice payment layout with a RelativeLayout root to sixteen typed fields. These are
 * ten TextViews, four LinearLayouts and two nested bindings, one for an invoice item and one for
 * the toolbar. inflate loads the layout and hands its root to bind. bind resolves every child in
 * field order. For each included layout, it finds the include's root and passes it at once to that
 * layout's own bind. The first child this method fails to find ends the lookup with a
 * NullPointerException naming its resource.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class InvoicePaymentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bankapp;

  @NonNull
  public final TextView bankappBel;

  @NonNull
  public final TextView choosepaymentmethod;

  @NonNull
  public final TextView debitcard;

  @NonNull
  public final TextView debitcardBelow;

  /**
   * A nested binding whose root is the child with R.id.layout_invoice; ListitemInvoiceBinding
   * resolves the views inside it.
   */
  @NonNull
  public final ListitemInvoiceBinding layoutInvoice;

  @NonNull
  public final TextView mastercard;

  @NonNull
  public final TextView mastercardBelow;

  /**
   * paywithbank and the three fields below it are LinearLayouts; a view of another type under the
   * same ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout paywithbank;

  @NonNull
  public final LinearLayout paywithdebitcard;

  @NonNull
  public final LinearLayout paywithmastercard;

  @NonNull
  public final LinearLayout paywithvisacard;

  @NonNull
  public final TextView textviewInvoicepaymentDate;

  /**
   * A nested binding over the child with R.id.toolbar, built by IncludeToolbarWithBackBinding as
   * in InternetTvActivityBinding.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final TextView visacard;

  @NonNull
  public final TextView visacardBelow;

  public InvoicePaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankapp,
      @NonNull TextView bankappBel, @NonNull TextView choosepaymentmethod,
      @NonNull TextView debitcard, @NonNull TextView debitcardBelow,
      @NonNull ListitemInvoiceBinding layoutInvoice, @NonNull TextView mastercard,
      @NonNull TextView mastercardBelow, @NonNull LinearLayout paywithbank,
      @NonNull LinearLayout paywithdebitcard, @NonNull LinearLayout paywithmastercard,
      @NonNull LinearLayout paywithvisacard, @NonNull TextView textviewInvoicepaymentDate,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull TextView visacard,
      @NonNull TextView visacardBelow) {
    this.rootView = rootView;
    this.bankapp = bankapp;
    this.bankappBel = bankappBel;
    this.choosepaymentmethod = choosepaymentmethod;
    this.debitcard = debitcard;
    this.debitcardBelow = debitcardBelow;
    this.layoutInvoice = layoutInvoice;
    this.mastercard = mastercard;
    this.mastercardBelow = mastercardBelow;
    this.paywithbank = paywithbank;
    this.paywithdebitcard = paywithdebitcard;
    this.paywithmastercard = paywithmastercard;
    this.paywithvisacard = paywithvisacard;
    this.textviewInvoicepaymentDate = textviewInvoicepaymentDate;
    this.toolbar = toolbar;
    this.visacard = visacard;
    this.visacardBelow = visacardBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout parameters while the inflater attaches nothing; with attachToParent
   * true, addView is called on parent, so it must not be null.
   */
  @NonNull
  public static InvoicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // Lookups follow field order, so only the earliest missing view is reported; for example, if
      // both debitcard and visacard are absent, the message names debitcard, and visacard is never
      // checked.
      id = R.id.bankapp;
      TextView bankapp = ViewBindings.findChildViewById(rootView, id);
      if (bankapp == null) {
        break missingId;
      }

      id = R.id.bankapp_bel;
      TextView bankappBel = ViewBindings.findChildViewById(rootView, id);
      if (bankappBel == null) {
        break missingId;
      }

      id = R.id.choosepaymentmethod;
      TextView choosepaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (choosepaymentmethod == null) {
        break missingId;
      }

      id = R.id.debitcard;
      TextView debitcard = ViewBindings.findChildViewById(rootView, id);
      if (debitcard == null) {
        break missingId;
      }

      id = R.id.debitcard_below;
      TextView debitcardBelow = ViewBindings.findChildViewById(rootView, id);
      if (debitcardBelow == null) {
        break missingId;
      }

      id = R.id.layout_invoice;
      // Only the include's root is found here, as a plain View, because its contents are bound
      // separately on the next step.
      View layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }
      // Runs at once, before mastercard and the remaining views are checked; if this nested bind
      // throws, that exception leaves bind unchanged, and the later lookups never happen.
      ListitemInvoiceBinding binding_layoutInvoice = ListitemInvoiceBinding.bind(layoutInvoice);

      id = R.id.mastercard;
      TextView mastercard = ViewBindings.findChildViewById(rootView, id);
      if (mastercard == null) {
        break missingId;
      }

      id = R.id.mastercard_below;
      TextView mastercardBelow = ViewBindings.findChildViewById(rootView, id);
      if (mastercardBelow == null) {
        break missingId;
      }

      id = R.id.paywithbank;
      // The generic result of findChildViewById is cast to LinearLayout at this assignment, so a
      // differently typed view with this ID throws ClassCastException here.
      LinearLayout paywithbank = ViewBindings.findChildViewById(rootView, id);
      if (paywithbank == null) {
        break missingId;
      }

      id = R.id.paywithdebitcard;
      LinearLayout paywithdebitcard = ViewBindings.findChildViewById(rootView, id);
      if (paywithdebitcard == null) {
        break missingId;
      }

      id = R.id.paywithmastercard;
      LinearLayout paywithmastercard = ViewBindings.findChildViewById(rootView, id);
      if (paywithmastercard == null) {
        break missingId;
      }

      id = R.id.paywithvisacard;
      LinearLayout paywithvisacard = ViewBindings.findChildViewById(rootView, id);
      if (paywithvisacard == null) {
        break missingId;
      }

      id = R.id.textview_invoicepayment_date;
      TextView textviewInvoicepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicepaymentDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with layout_invoice, this finds the included toolbar root and hands it to its own
      // binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.visacard;
      TextView visacard = ViewBindings.findChildViewById(rootView, id);
      if (visacard == null) {
        break missingId;
      }

      id = R.id.visacard_below;
      TextView visacardBelow = ViewBindings.findChildViewById(rootView, id);
      if (visacardBelow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen children resolve, so a wrong
      // root type surfaces last.
      return new InvoicePaymentBinding((RelativeLayout) rootView, bankapp, bankappBel,
          choosepaymentmethod, debitcard, debitcardBelow, binding_layoutInvoice, mastercard,
          mastercardBelow, paywithbank, paywithdebitcard, paywithmastercard, paywithvisacard,
          textviewInvoicepaymentDate, binding_toolbar, visacard, visacardBelow);
    }
    // id still holds the ID that failed, which getResourceName expands into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
