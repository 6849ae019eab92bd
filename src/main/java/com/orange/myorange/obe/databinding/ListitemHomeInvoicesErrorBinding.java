/*
 * Binds listitem_home_invoices_error, a RelativeLayout root holding a plain image, an arrow image,
 * containers for image, plan text and usage selector, an invoice date text and a title. inflate
 * builds the tree and passes it to bind. bind looks up seven children by ID in order and builds
 * the binding only when all exist; otherwise it throws, naming the first missing ID. The image
 * here is a plain ImageView, and no included layout is bound, so bind delegates nothing to another
 * binding.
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

public final class ListitemHomeInvoicesErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView. Other bindings in this package type the same R.id.imageview as
   * ParallaxImageView, and each cast follows its own layout.
   */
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
  public final TextView textviewInvoiceDate;

  @NonNull
  public final TextView textviewTitle;

  public ListitemHomeInvoicesErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView imageviewArrow,
      @NonNull RelativeLayout invoiceMainLayout, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView textviewInvoiceDate, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewInvoiceDate = textviewInvoiceDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeInvoicesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeInvoicesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the returned binding's root is the item
    // itself. Callers passing true must supply a parent.
    View root = inflater.inflate(R.layout.listitem_home_invoices_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeInvoicesErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when any check breaks out of this block, the throw
    // below reports the view whose lookup just failed.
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

      // invoiceMainLayout is the root itself rather than a found child. A root of any other type
      // fails this cast with ClassCastException, not the missing-view message.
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

      id = R.id.textview_invoice_date;
      TextView textviewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two ImageViews, and likewise the two
      // TextViews, are interchangeable to the compiler, so swapping them would go unnoticed.
      return new ListitemHomeInvoicesErrorBinding((RelativeLayout) rootView, imageview,
          imageviewArrow, invoiceMainLayout, layoutImage, layoutPlanText, layoutUsageSelector,
          textviewInvoiceDate, textviewTitle);
    }
    // Example: if imageview_arrow and textview_title are both missing, the second check breaks
    // first. id then equals R.id.imageview_arrow, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
