/*
 * Binds the item_saved_reload_contact layout, whose root LinearLayout also serves as llMain and
 * contains a CardView, an ImageView and three MMTextView labels. Inflation hands the new root to
 * bind, which looks up the five children. When all five exist, bind builds the binding with the
 * root passed twice. Any absent child stops bind with a NullPointerException naming its resource.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ItemSavedReloadContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAmount;

  /**
   * Same object as rootView, so anything set through llMain, such as visibility or padding,
   * applies to the whole item.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MMTextView tvAmount;

  @NonNull
  public final MMTextView tvNumberTitle;

  @NonNull
  public final MMTextView tvReloadNumber;

  public ItemSavedReloadContactBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAmount, @NonNull LinearLayout llMain,
      @NonNull MMTextView tvAmount, @NonNull MMTextView tvNumberTitle,
      @NonNull MMTextView tvReloadNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAmount = ivAmount;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvNumberTitle = tvNumberTitle;
    this.tvReloadNumber = tvReloadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedReloadContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedReloadContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below; the parent, when present, just lets the inflater
    // build layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_saved_reload_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedReloadContactBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after a break. If tvReloadNumber were the only
    // absent view, the four earlier lookups pass and the message names tvReloadNumber.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAmount;
      ImageView ivAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount == null) {
        break missingId;
      }

      // The root layout itself is the llMain view.
      LinearLayout llMain = (LinearLayout) rootView;

      // The root was already cast just above, so a root that is not a LinearLayout fails with
      // ClassCastException before tvAmount is searched.
      id = R.id.tvAmount;
      MMTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      MMTextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvReloadNumber;
      MMTextView tvReloadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadNumber == null) {
        break missingId;
      }

      // llMain fills both the rootView and llMain parameters, so getRoot() and the llMain field
      // return the same instance.
      return new ItemSavedReloadContactBinding(llMain, cardView, ivAmount, llMain,
          tvAmount, tvNumberTitle, tvReloadNumber);
    }
    // getResourceName gives the readable resource name for the ID in id, which becomes part of the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
