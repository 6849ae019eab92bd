/*
 * Binds the layout_add_products layout to typed fields for its LinearLayout root and sixteen named
 * views: headers, icons, a label and texts. The inflate overloads build the tree and give its root
 * to bind. bind looks each id up under the root in a fixed order, and either passes all of them to
 * the constructor or throws for the first id it cannot find. layoutAddProducts is taken from the
 * root itself rather than looked up, so it and rootView are one object. All fields are final and
 * set once, tying a binding to a single inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class LayoutAddProductsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to LinearLayout, and getRoot returns this
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerAddInternetTv;

  @NonNull
  public final LinearLayout headerAddMoreProduct;

  @NonNull
  public final LinearLayout headerAddProducts;

  @NonNull
  public final LinearLayout headerBuySmartphone;

  @NonNull
  public final LinearLayout headerBuyTariffPlan;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBuySmartphone;

  @NonNull
  public final ImageView ivBuyTariffplan;

  @NonNull
  public final MMTextView labelAddProducts;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutAddProducts;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final MMTextView textAddDevice;

  @NonNull
  public final MMTextView textAddInternetTv;

  @NonNull
  public final MMTextView textAddMoreProducts;

  @NonNull
  public final MMTextView textAddTariffPlan;

  /**
   * Takes the views in the order bind resolves them and stores each as given, with no null or type
   * check. Only bind guarantees every view was found.
   */
  public LayoutAddProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerAddInternetTv, @NonNull LinearLayout headerAddMoreProduct,
      @NonNull LinearLayout headerAddProducts, @NonNull LinearLayout headerBuySmartphone,
      @NonNull LinearLayout headerBuyTariffPlan, @NonNull ParallaxImageView imageview,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBuySmartphone,
      @NonNull ImageView ivBuyTariffplan, @NonNull MMTextView labelAddProducts,
      @NonNull LinearLayout layoutAddProducts, @NonNull FrameLayout layoutImage,
      @NonNull MMTextView textAddDevice, @NonNull MMTextView textAddInternetTv,
      @NonNull MMTextView textAddMoreProducts, @NonNull MMTextView textAddTariffPlan) {
    this.rootView = rootView;
    this.headerAddInternetTv = headerAddInternetTv;
    this.headerAddMoreProduct = headerAddMoreProduct;
    this.headerAddProducts = headerAddProducts;
    this.headerBuySmartphone = headerBuySmartphone;
    this.headerBuyTariffPlan = headerBuyTariffPlan;
    this.imageview = imageview;
    this.ivAdd = ivAdd;
    this.ivBuySmartphone = ivBuySmartphone;
    this.ivBuyTariffplan = ivBuyTariffplan;
    this.labelAddProducts = labelAddProducts;
    this.layoutAddProducts = layoutAddProducts;
    this.layoutImage = layoutImage;
    this.textAddDevice = textAddDevice;
    this.textAddInternetTv = textAddInternetTv;
    this.textAddMoreProducts = textAddMoreProducts;
    this.textAddTariffPlan = textAddTariffPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root rather than parent.
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_add_products, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Each step sets id, then looks it up under rootView, where null means no such view. The
      // first null breaks out, so if both header_add_internet_tv and iv_add are absent, only
      // header_add_internet_tv appears in the message.
      id = R.id.header_add_internet_tv;
      LinearLayout headerAddInternetTv = ViewBindings.findChildViewById(rootView, id);
      if (headerAddInternetTv == null) {
        break missingId;
      }

      id = R.id.header_add_more_product;
      LinearLayout headerAddMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (headerAddMoreProduct == null) {
        break missingId;
      }

      id = R.id.header_add_products;
      LinearLayout headerAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (headerAddProducts == null) {
        break missingId;
      }

      id = R.id.header_buy_smartphone;
      LinearLayout headerBuySmartphone = ViewBindings.findChildViewById(rootView, id);
      if (headerBuySmartphone == null) {
        break missingId;
      }

      id = R.id.header_buy_tariff_plan;
      LinearLayout headerBuyTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (headerBuyTariffPlan == null) {
        break missingId;
      }

      // The field is typed ParallaxImageView, so the view with this id must be that class, or the
      // assignment throws ClassCastException.
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_buy_smartphone;
      ImageView ivBuySmartphone = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySmartphone == null) {
        break missingId;
      }

      id = R.id.iv_buy_tariffplan;
      ImageView ivBuyTariffplan = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyTariffplan == null) {
        break missingId;
      }

      id = R.id.label_add_products;
      MMTextView labelAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (labelAddProducts == null) {
        break missingId;
      }

      // No lookup and no id update here, because the root itself fills this field. A failure can
      // never name layout_add_products, and a root that is not a LinearLayout throws
      // ClassCastException at this line.
      LinearLayout layoutAddProducts = (LinearLayout) rootView;

      // Lookups resume after the root cast. id is set again so a missing layout_image is reported
      // by its own name.
      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.text_add_device;
      MMTextView textAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAddDevice == null) {
        break missingId;
      }

      id = R.id.text_add_internet_tv;
      MMTextView textAddInternetTv = ViewBindings.findChildViewById(rootView, id);
      if (textAddInternetTv == null) {
        break missingId;
      }

      id = R.id.text_add_more_products;
      MMTextView textAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (textAddMoreProducts == null) {
        break missingId;
      }

      id = R.id.text_add_tariff_plan;
      MMTextView textAddTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (textAddTariffPlan == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; rootView and layoutAddProducts go in as
      // the same object.
      return new LayoutAddProductsBinding((LinearLayout) rootView, headerAddInternetTv,
          headerAddMoreProduct, headerAddProducts, headerBuySmartphone, headerBuyTariffPlan,
          imageview, ivAdd, ivBuySmartphone, ivBuyTariffplan, labelAddProducts, layoutAddProducts,
          layoutImage, textAddDevice, textAddInternetTv, textAddMoreProducts, textAddTariffPlan);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
