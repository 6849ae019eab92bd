/*
 * Binds the dummy_dynamic layout, a RelativeLayout root holding a ParallaxImageView, an arrow
 * ImageView, two FrameLayouts, a LinearLayout and four TextViews. inflate inflates the layout
 * without attaching it, adds it to parent only on request, and passes the root to bind. bind
 * resolves the nine children one at a time in field order and constructs the binding only after
 * all are found. The first missing id is reported by resource name in a NullPointerException.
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

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class DummyDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ParallaxImageView, so the view with id imageview must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewInvoiceAmount;

  @NonNull
  public final TextView textviewInvoiceDate;

  @NonNull
  public final TextView textviewInvoiceStatus;

  @NonNull
  public final TextView textviewTitle;

  public DummyDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull ImageView imageviewArrow,
      @NonNull FrameLayout layoutImage, @NonNull LinearLayout layoutPlanText,
      @NonNull FrameLayout layoutUsageSelector, @NonNull TextView textviewInvoiceAmount,
      @NonNull TextView textviewInvoiceDate, @NonNull TextView textviewInvoiceStatus,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewInvoiceAmount = textviewInvoiceAmount;
    this.textviewInvoiceDate = textviewInvoiceDate;
    this.textviewInvoiceStatus = textviewInvoiceStatus;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the RelativeLayout root that bind casts, while
    // passing parent still lets the layout's params come from it. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dummy_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyDynamicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    // A break from this block skips the constructor and leaves id on the lookup that failed.
    // Example: if layout_usage_selector is missing, imageview through layout_plan_text were found,
    // and textview_invoice_amount onward are never looked up.
    missingId: {
      id = R.id.imageview;
      // Null comes back both when no descendant has this id and when rootView is not a ViewGroup;
      // either case ends in the same exception naming imageview.
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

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

      // The arguments follow the constructor order. The two FrameLayouts and the four TextViews
      // share types, so a swapped pair would compile and bind the wrong views.
      return new DummyDynamicBinding((RelativeLayout) rootView, imageview, imageviewArrow,
          layoutImage, layoutPlanText, layoutUsageSelector, textviewInvoiceAmount,
          textviewInvoiceDate, textviewInvoiceStatus, textviewTitle);
    }
    // Reached only after a failed lookup; a successful bind returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
