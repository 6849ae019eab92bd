/*
 * Binds the activity_myfamily view tree, rooted in a NestedScrollView, to typed fields for its two
 * header rows, parallax image, image frame, list, title and count texts, plus two included
 * layouts. inflate builds the tree and hands it to bind, which resolves each required id beneath
 * the root in a fixed order. Each included layout is wrapped in its own binding class as it is
 * reached, and the object is constructed only after every lookup has succeeded. A failed lookup
 * ends in a NullPointerException that names the first absent id, so no partly filled binding is
 * ever returned.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityMyfamilyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout headerFamilyData;

  @NonNull
  public final LinearLayout headerManageFamily;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * Holds the binding of the included error layout rather than a raw view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final MMTextView loyaltyTitle;

  @NonNull
  public final RecyclerView recyclerviewMyfamily;

  @NonNull
  public final ImageView tariffIndicatorTariffChange;

  @NonNull
  public final MMTextView textFamilyMemersCount;

  @NonNull
  public final MMTextView textFamilyMemersCountValue;

  /**
   * Also an include binding, not a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  /**
   * Takes views that are already resolved and does no checking of its own; bind is the path that
   * guarantees each argument was found in the tree.
   */
  public ActivityMyfamilyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout headerFamilyData, @NonNull LinearLayout headerManageFamily,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutImage,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull MMTextView loyaltyTitle, @NonNull RecyclerView recyclerviewMyfamily,
      @NonNull ImageView tariffIndicatorTariffChange, @NonNull MMTextView textFamilyMemersCount,
      @NonNull MMTextView textFamilyMemersCountValue,
      @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.headerFamilyData = headerFamilyData;
    this.headerManageFamily = headerManageFamily;
    this.imageview = imageview;
    this.layoutImage = layoutImage;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.loyaltyTitle = loyaltyTitle;
    this.recyclerviewMyfamily = recyclerviewMyfamily;
    this.tariffIndicatorTariffChange = tariffIndicatorTariffChange;
    this.textFamilyMemersCount = textFamilyMemersCount;
    this.textFamilyMemersCountValue = textFamilyMemersCountValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyfamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so its
    // layout parameters are not set from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // parameters while attaching at most once; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_myfamily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyfamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom, so the reported id is the earliest absent one: if
    // header_family_data is found but header_manage_family is not, id still holds
    // R.id.header_manage_family when the break runs, and the later ids are never searched.
    missingId: {
      id = R.id.header_family_data;
      LinearLayout headerFamilyData = ViewBindings.findChildViewById(rootView, id);
      if (headerFamilyData == null) {
        break missingId;
      }

      id = R.id.header_manage_family;
      LinearLayout headerManageFamily = ViewBindings.findChildViewById(rootView, id);
      if (headerManageFamily == null) {
        break missingId;
      }

      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_noconnection_error;
      // Found as a plain View because the included layout decides its own root type; it is then
      // handed to IncludeErrorLayoutBinding.bind before the next lookup starts.
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.loyalty_title;
      MMTextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_myfamily;
      RecyclerView recyclerviewMyfamily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMyfamily == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_TariffChange;
      ImageView tariffIndicatorTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorTariffChange == null) {
        break missingId;
      }

      id = R.id.text_family_memers_count;
      MMTextView textFamilyMemersCount = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMemersCount == null) {
        break missingId;
      }

      id = R.id.text_family_memers_count_value;
      MMTextView textFamilyMemersCountValue = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMemersCountValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way as the error layout, and it is the last
      // required id, so reaching this line means every earlier lookup succeeded.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // The cast assumes a NestedScrollView root; any other root type raises ClassCastException
      // here.
      return new ActivityMyfamilyBinding((NestedScrollView) rootView, headerFamilyData,
          headerManageFamily, imageview, layoutImage, binding_layoutNoconnectionError, loyaltyTitle,
          recyclerviewMyfamily, tariffIndicatorTariffChange, textFamilyMemersCount,
          textFamilyMemersCountValue, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
