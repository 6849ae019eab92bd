/*
 * Holds typed references to the views of the item_tariff_plan_info layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind resolves all thirteen child views by id and passes them, with the root, to
 * the constructor. Every field is final and set once, so a binding reflects one inflated tree, and
 * a new tree needs a new binding. A layout that lacks any of the ids makes bind throw instead of
 * returning a partial binding.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ItemTariffPlanInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the given view to that
   * type; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMTextView desc;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final ImageView imgPlan;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final LinearLayout itemWrapperLayout;

  @NonNull
  public final FrameLayout layoutCardSelector;

  @NonNull
  public final LinearLayout llwebOnly;

  @NonNull
  public final MMTextView oldPrice;

  @NonNull
  public final MMTextView planData;

  @NonNull
  public final MMTextView planName;

  @NonNull
  public final MMTextView planValidity;

  @NonNull
  public final MMTextView tariffPrice;

  @NonNull
  public final MMTextView webonly;

  /**
   * Stores each view as given, with no null or type check. Only bind guarantees that every view
   * was found in the same tree, so direct callers must supply matching non-null views themselves.
   */
  public ItemTariffPlanInfoBinding(@NonNull RelativeLayout rootView, @NonNull MMTextView desc,
      @NonNull ParallaxImageView imageview, @NonNull ImageView imgPlan,
      @NonNull CardView itemCardview, @NonNull LinearLayout itemWrapperLayout,
      @NonNull FrameLayout layoutCardSelector, @NonNull LinearLayout llwebOnly,
      @NonNull MMTextView oldPrice, @NonNull MMTextView planData, @NonNull MMTextView planName,
      @NonNull MMTextView planValidity, @NonNull MMTextView tariffPrice,
      @NonNull MMTextView webonly) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageview = imageview;
    this.imgPlan = imgPlan;
    this.itemCardview = itemCardview;
    this.itemWrapperLayout = itemWrapperLayout;
    this.layoutCardSelector = layoutCardSelector;
    this.llwebOnly = llwebOnly;
    this.oldPrice = oldPrice;
    this.planData = planData;
    this.planName = planName;
    this.planValidity = planValidity;
    this.tariffPrice = tariffPrice;
    this.webonly = webonly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root from it. Attaching is done below by hand, so bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_tariff_plan_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffPlanInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step records its id before the lookup. findChildViewById searches under rootView and
      // yields null when no view has that id. The first null breaks out, so only the first missing
      // id is reported even if several are absent.
      id = R.id.desc;
      MMTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageview;
      // The field is typed ParallaxImageView, so the view with this id must be that class, or the
      // assignment throws ClassCastException.
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.img_plan;
      ImageView imgPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPlan == null) {
        break missingId;
      }

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.item_wrapper_layout;
      LinearLayout itemWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapperLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_selector;
      FrameLayout layoutCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSelector == null) {
        break missingId;
      }

      id = R.id.llweb_only;
      LinearLayout llwebOnly = ViewBindings.findChildViewById(rootView, id);
      if (llwebOnly == null) {
        break missingId;
      }

      id = R.id.old_price;
      MMTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.plan_data;
      MMTextView planData = ViewBindings.findChildViewById(rootView, id);
      if (planData == null) {
        break missingId;
      }

      id = R.id.plan_name;
      MMTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_validity;
      MMTextView planValidity = ViewBindings.findChildViewById(rootView, id);
      if (planValidity == null) {
        break missingId;
      }

      id = R.id.tariff_price;
      MMTextView tariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffPrice == null) {
        break missingId;
      }

      id = R.id.webonly;
      MMTextView webonly = ViewBindings.findChildViewById(rootView, id);
      if (webonly == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ItemTariffPlanInfoBinding((RelativeLayout) rootView, desc, imageview, imgPlan,
          itemCardview, itemWrapperLayout, layoutCardSelector, llwebOnly, oldPrice, planData,
          planName, planValidity, tariffPrice, webonly);
    }
    // getResourceName turns the numeric id into its full resource name. A missing plan_name view,
    // for example, is reported by its name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
