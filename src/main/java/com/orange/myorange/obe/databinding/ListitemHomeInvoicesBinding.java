/*
 * Binds the listitem_home_invoices layout: a RelativeLayout root with a parallax image, layout
 * containers, an unpaid-invoices block, text views for invoice amount, date and status with their
 * tv_label counterparts, a title, and an included layout bound as IncludeHomeMsgOobBinding.
 * inflate creates the tree and passes it to bind. bind resolves thirteen children by ID in order
 * and wraps the included one in its own binding. Only when every lookup succeeds does bind
 * construct the object; the first missing ID aborts with an exception naming it. The root is
 * stored twice, as rootView and invoiceMainLayout.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeInvoicesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final RelativeLayout invoiceMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * Holds a nested binding for the included layout, not a View. The included layout's views are
   * reached through that object's fields.
   */
  @NonNull
  public final IncludeHomeMsgOobBinding layoutOobMsg;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final RelativeLayout rlUnpaidInvoices;

  @NonNull
  public final TextView textviewInvoiceAmount;

  @NonNull
  public final TextView textviewInvoiceDate;

  @NonNull
  public final TextView textviewInvoiceStatus;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView tvLabelInvoiceAmount;

  @NonNull
  public final TextView tvLabelInvoiceDate;

  @NonNull
  public final TextView tvLabelInvoiceStatus;

  /**
   * Takes every reference ready-made and checks nothing. bind is the path that verifies each view
   * exists before calling it.
   */
  public ListitemHomeInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull RelativeLayout invoiceMainLayout,
      @NonNull FrameLayout layoutImage, @NonNull IncludeHomeMsgOobBinding layoutOobMsg,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull RelativeLayout rlUnpaidInvoices, @NonNull TextView textviewInvoiceAmount,
      @NonNull TextView textviewInvoiceDate, @NonNull TextView textviewInvoiceStatus,
      @NonNull TextView textviewTitle, @NonNull TextView tvLabelInvoiceAmount,
      @NonNull TextView tvLabelInvoiceDate, @NonNull TextView tvLabelInvoiceStatus) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutImage = layoutImage;
    this.layoutOobMsg = layoutOobMsg;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.rlUnpaidInvoices = rlUnpaidInvoices;
    this.textviewInvoiceAmount = textviewInvoiceAmount;
    this.textviewInvoiceDate = textviewInvoiceDate;
    this.textviewInvoiceStatus = textviewInvoiceStatus;
    this.textviewTitle = textviewTitle;
    this.tvLabelInvoiceAmount = tvLabelInvoiceAmount;
    this.tvLabelInvoiceDate = tvLabelInvoiceDate;
    this.tvLabelInvoiceStatus = tvLabelInvoiceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // method still returns the item root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_home_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeInvoicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root doubles as invoiceMainLayout. No lookup happens and id is left unchanged, so a
      // failure can only come from the cast.
      RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_oob_msg;
      // The include is found as a plain View first, so this null check covers only its presence.
      // The View is then handed to IncludeHomeMsgOobBinding.bind, and that result is what gets
      // stored.
      View layoutOobMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutOobMsg == null) {
        break missingId;
      }
      // If IncludeHomeMsgOobBinding.bind throws, the exception leaves this method directly instead
      // of going through the missing-ID message below.
      IncludeHomeMsgOobBinding binding_layoutOobMsg = IncludeHomeMsgOobBinding.bind(layoutOobMsg);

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

      id = R.id.rl_unpaid_invoices;
      RelativeLayout rlUnpaidInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rlUnpaidInvoices == null) {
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

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_invoice_amount;
      TextView tvLabelInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_invoice_date;
      TextView tvLabelInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_label_invoice_status;
      TextView tvLabelInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInvoiceStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share the
      // TextView type, so swapping two would still compile and wire the wrong views.
      return new ListitemHomeInvoicesBinding((RelativeLayout) rootView, imageview,
          invoiceMainLayout, layoutImage, binding_layoutOobMsg, layoutPlanText, layoutUsageSelector,
          rlUnpaidInvoices, textviewInvoiceAmount, textviewInvoiceDate, textviewInvoiceStatus,
          textviewTitle, tvLabelInvoiceAmount, tvLabelInvoiceDate, tvLabelInvoiceStatus);
    }
    // Example: if rl_unpaid_invoices is missing, the checks from imageview through
    // layout_usage_selector pass and the sixth check breaks with id equal to
    // R.id.rl_unpaid_invoices. None of the later text views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
