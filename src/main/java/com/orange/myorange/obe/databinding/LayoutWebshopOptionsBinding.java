/*
 * Holds typed references to the root LinearLayout of layout_webshop_options and to its ten named
 * child views, so callers do not repeat findViewById lookups. Both inflate overloads load the
 * layout and pass the result to bind. bind looks up each child by id in a fixed order and builds
 * the instance through the constructor. It stops at the first child it cannot find and throws a
 * NullPointerException naming that id, so an instance exists only when all eleven views were
 * obtained. The fields are final and set once, so they keep pointing at the views found at bind
 * time.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

/** layout_webshop_options.xml */
public final class LayoutWebshopOptionsBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the object getRoot returns; it is the same view handed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card11;

  @NonNull
  public final LinearLayout card22;

  @NonNull
  public final LinearLayout card3;

  /**
   * card33 and card6 are CardView, while the other card fields are LinearLayout; if the view under
   * one of these ids has another class, the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView card33;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final CardView card6;

  @NonNull
  public final LinearLayout llAccessories;

  @NonNull
  public final LinearLayout llPrepaidcard;

  @NonNull
  public final LinearLayout llSmarthome;

  @NonNull
  public final LinearLayout llSmartobjects;

  public LayoutWebshopOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card11,
      @NonNull LinearLayout card22, @NonNull LinearLayout card3, @NonNull CardView card33,
      @NonNull LinearLayout card4, @NonNull CardView card6, @NonNull LinearLayout llAccessories,
      @NonNull LinearLayout llPrepaidcard, @NonNull LinearLayout llSmarthome,
      @NonNull LinearLayout llSmartobjects) {
    this.rootView = rootView;
    this.card11 = card11;
    this.card22 = card22;
    this.card3 = card3;
    this.card33 = card33;
    this.card4 = card4;
    this.card6 = card6;
    this.llAccessories = llAccessories;
    this.llPrepaidcard = llPrepaidcard;
    this.llSmarthome = llSmarthome;
    this.llSmartobjects = llSmartobjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebshopOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a parent and stays detached;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebshopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false so that the call returns the inflated root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.layout_webshop_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebshopOptionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still holds the id of the first view that was
    // not found.
    int id;
    // If every lookup succeeds, execution reaches the return inside this block; the first null
    // result breaks out to the exception below.
    missingId: {
      id = R.id.card11;
      LinearLayout card11 = ViewBindings.findChildViewById(rootView, id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card22;
      LinearLayout card22 = ViewBindings.findChildViewById(rootView, id);
      if (card22 == null) {
        break missingId;
      }

      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card33;
      CardView card33 = ViewBindings.findChildViewById(rootView, id);
      if (card33 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.ll_accessories;
      LinearLayout llAccessories = ViewBindings.findChildViewById(rootView, id);
      if (llAccessories == null) {
        break missingId;
      }

      id = R.id.ll_prepaidcard;
      LinearLayout llPrepaidcard = ViewBindings.findChildViewById(rootView, id);
      if (llPrepaidcard == null) {
        break missingId;
      }

      id = R.id.ll_smarthome;
      LinearLayout llSmarthome = ViewBindings.findChildViewById(rootView, id);
      if (llSmarthome == null) {
        break missingId;
      }

      id = R.id.ll_smartobjects;
      LinearLayout llSmartobjects = ViewBindings.findChildViewById(rootView, id);
      if (llSmartobjects == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout, even when
      // all ten children were found.
      return new LayoutWebshopOptionsBinding((LinearLayout) rootView, card11, card22, card3, card33,
          card4, card6, llAccessories, llPrepaidcard, llSmarthome, llSmartobjects);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // ll_smarthome gives a name ending in id/ll_smarthome, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
