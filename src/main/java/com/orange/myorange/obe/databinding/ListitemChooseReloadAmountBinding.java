/*
 * Gives typed access to a reload-amount row from listitem_choose_reload_amount: a CardView, an
 * amount image and three MMTextView text fields under a LinearLayout root. The inflate overloads
 * load the layout and hand it to bind. bind finds five children by id and also uses the root
 * itself as llMain. The first child not found stops the lookups with a NullPointerException naming
 * that id, so llMain and rootView always end up as the same object.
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

/** listitem_choose_reload_amount.xml */
public final class ListitemChooseReloadAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAmount;

  /**
   * Same view as rootView, taken from the root by a cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * The three text fields are MMTextView, so a different view class under these ids makes the
   * typed lookup throw a ClassCastException.
   */
  @NonNull
  public final MMTextView tvAmount;

  @NonNull
  public final MMTextView tvAmountDesc;

  @NonNull
  public final MMTextView tvAmountTitle;

  public ListitemChooseReloadAmountBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAmount, @NonNull LinearLayout llMain,
      @NonNull MMTextView tvAmount, @NonNull MMTextView tvAmountDesc,
      @NonNull MMTextView tvAmountTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAmount = ivAmount;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvAmountTitle = tvAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChooseReloadAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemChooseReloadAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches below on request, so the method returns
    // the row, not the parent.
    View root = inflater.inflate(R.layout.listitem_choose_reload_amount, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChooseReloadAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it naming the missing view.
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

      // The root is used directly as llMain without changing id, so a root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvAmount;
      MMTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      MMTextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      MMTextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // llMain and rootView are passed as the same reference.
      return new ListitemChooseReloadAmountBinding((LinearLayout) rootView, cardView, ivAmount,
          llMain, tvAmount, tvAmountDesc, tvAmountTitle);
    }
    // Resolves the stored id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
