/*
 * Gives typed access to the views of one archived gift row from listitem_archived_gift. The
 * inflate overloads load the layout and forward it to bind. bind finds nine children by id, takes
 * the root itself as one more field, and passes all of them to the constructor. Lookups run in a
 * fixed order, and the first child not found stops them with a NullPointerException naming its id.
 * As a result, loyaltyMainLayout and rootView always refer to the same object.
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

/** listitem_archived_gift.xml */
public final class ListitemArchivedGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewGift;

  @NonNull
  public final ImageView ivFamilyIndicator;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  /**
   * Same object as rootView: bind sets it by casting the root, not by a lookup, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final RelativeLayout loyaltyMainLayout;

  /**
   * Typed as a RelativeLayout, not a TextView, so TextView methods cannot be called on it
   * directly.
   */
  @NonNull
  public final RelativeLayout textviewFamilyGift;

  @NonNull
  public final TextView textviewGiftDescription;

  @NonNull
  public final TextView textviewGiftTitle;

  public ListitemArchivedGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewGift,
      @NonNull ImageView ivFamilyIndicator, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull RelativeLayout loyaltyMainLayout, @NonNull RelativeLayout textviewFamilyGift,
      @NonNull TextView textviewGiftDescription, @NonNull TextView textviewGiftTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewGift = imageviewGift;
    this.ivFamilyIndicator = ivFamilyIndicator;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.loyaltyMainLayout = loyaltyMainLayout;
    this.textviewFamilyGift = textviewFamilyGift;
    this.textviewGiftDescription = textviewGiftDescription;
    this.textviewGiftTitle = textviewGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemArchivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemArchivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately so that inflate
    // returns the row, not the parent.
    View root = inflater.inflate(R.layout.listitem_archived_gift, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemArchivedGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_gift;
      ImageView imageviewGift = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGift == null) {
        break missingId;
      }

      id = R.id.iv_family_indicator;
      ImageView ivFamilyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIndicator == null) {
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

      // The root itself becomes loyaltyMainLayout with no lookup, and id is not updated. A root of
      // the wrong class therefore fails here with a ClassCastException, not through the missing-id
      // path.
      RelativeLayout loyaltyMainLayout = (RelativeLayout) rootView;

      id = R.id.textview_family_gift;
      RelativeLayout textviewFamilyGift = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyGift == null) {
        break missingId;
      }

      id = R.id.textview_gift_description;
      TextView textviewGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDescription == null) {
        break missingId;
      }

      id = R.id.textview_gift_title;
      TextView textviewGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftTitle == null) {
        break missingId;
      }

      // rootView and loyaltyMainLayout are passed as the same reference.
      return new ListitemArchivedGiftBinding((RelativeLayout) rootView, imageviewArrow, imageviewGift,
          ivFamilyIndicator, layoutImage, layoutPlanText, layoutUsageSelector, loyaltyMainLayout,
          textviewFamilyGift, textviewGiftDescription, textviewGiftTitle);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
