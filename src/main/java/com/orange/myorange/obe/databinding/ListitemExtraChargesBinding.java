/*
 * Gives typed access to an extra-charges row whose LinearLayout root holds ten named children: two
 * arrow ImageViews, two RelativeLayouts, two LinearLayouts and four TextViews. By their names,
 * these fall into an oob usage part and an invoice purchase part. inflate loads
 * R.layout.listitem_extra_charges and passes the root to bind, which resolves all ten children by
 * id before calling the constructor. Callers read the views through the final fields and use
 * getRoot to place the row.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemExtraChargesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  /**
   * This second arrow ImageView is separate from imageviewArrow, and bind looks it up under its
   * own id, R.id.iview_arrow.
   */
  @NonNull
  public final ImageView iviewArrow;

  @NonNull
  public final RelativeLayout layoutInvoicePurchases;

  @NonNull
  public final RelativeLayout layoutOobUsage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final LinearLayout layoutPlanTextInvoices;

  @NonNull
  public final TextView textviewInvoicePurchaseDesc;

  @NonNull
  public final TextView textviewInvoicePurchaseTitle;

  @NonNull
  public final TextView textviewOobUsageDesc;

  @NonNull
  public final TextView textviewOobUsageTitle;

  public ListitemExtraChargesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView iviewArrow,
      @NonNull RelativeLayout layoutInvoicePurchases, @NonNull RelativeLayout layoutOobUsage,
      @NonNull LinearLayout layoutPlanText, @NonNull LinearLayout layoutPlanTextInvoices,
      @NonNull TextView textviewInvoicePurchaseDesc, @NonNull TextView textviewInvoicePurchaseTitle,
      @NonNull TextView textviewOobUsageDesc, @NonNull TextView textviewOobUsageTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.iviewArrow = iviewArrow;
    this.layoutInvoicePurchases = layoutInvoicePurchases;
    this.layoutOobUsage = layoutOobUsage;
    this.layoutPlanText = layoutPlanText;
    this.layoutPlanTextInvoices = layoutPlanTextInvoices;
    this.textviewInvoicePurchaseDesc = textviewInvoicePurchaseDesc;
    this.textviewInvoicePurchaseTitle = textviewInvoicePurchaseTitle;
    this.textviewOobUsageDesc = textviewOobUsageDesc;
    this.textviewOobUsageTitle = textviewOobUsageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExtraChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemExtraChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens solely through addView
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_extra_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExtraChargesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, from imageview_arrow to textview_oob_usage_title, and stop at
      // the first null. For example, if layout_oob_usage is missing, the first three lookups
      // succeed and id is left as R.id.layout_oob_usage. The remaining six lookups are skipped,
      // and the exception names only that id, even if later views are missing too.
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.iview_arrow;
      ImageView iviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (iviewArrow == null) {
        break missingId;
      }

      id = R.id.layout_invoice_purchases;
      RelativeLayout layoutInvoicePurchases = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicePurchases == null) {
        break missingId;
      }

      id = R.id.layout_oob_usage;
      RelativeLayout layoutOobUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOobUsage == null) {
        break missingId;
      }

      id = R.id.layout_plan_text;
      LinearLayout layoutPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanText == null) {
        break missingId;
      }

      id = R.id.layout_plan_text_invoices;
      LinearLayout layoutPlanTextInvoices = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanTextInvoices == null) {
        break missingId;
      }

      id = R.id.textview_invoice_purchase_desc;
      TextView textviewInvoicePurchaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePurchaseDesc == null) {
        break missingId;
      }

      id = R.id.textview_invoice_purchase_title;
      TextView textviewInvoicePurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicePurchaseTitle == null) {
        break missingId;
      }

      id = R.id.textview_oob_usage_desc;
      TextView textviewOobUsageDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewOobUsageDesc == null) {
        break missingId;
      }

      id = R.id.textview_oob_usage_title;
      TextView textviewOobUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOobUsageTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ListitemExtraChargesBinding((LinearLayout) rootView, imageviewArrow, iviewArrow,
          layoutInvoicePurchases, layoutOobUsage, layoutPlanText, layoutPlanTextInvoices,
          textviewInvoicePurchaseDesc, textviewInvoicePurchaseTitle, textviewOobUsageDesc,
          textviewOobUsageTitle);
    }
    // The message is built from the id's resource name, so a missing view is reported by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
