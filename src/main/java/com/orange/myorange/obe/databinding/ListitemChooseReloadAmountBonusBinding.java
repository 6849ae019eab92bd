/*
 * Gives typed access to a bonus reload-amount row from listitem_choose_reload_amount_bonus: a
 * CardView, an amount image, one MMTextView and three plain TextViews under a RelativeLayout root.
 * The inflate overloads load the layout and pass it to bind. bind finds six children by id and
 * reuses the root as rlMain. The first missing child stops the lookups with a NullPointerException
 * naming it. This layout uses some of the same id constants as the reload-amount row, such as
 * card_view and ivAmount, but each lookup only searches under the root passed to bind.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

/** listitem_choose_reload_amount_bonus.xml */
public final class ListitemChooseReloadAmountBonusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAmount;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final MMTextView tvAmount;

  /**
   * A plain TextView here, while tvAmount is an MMTextView, so the lookups in bind expect these
   * two types under their ids.
   */
  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvType;

  public ListitemChooseReloadAmountBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAmount, @NonNull RelativeLayout rlMain,
      @NonNull MMTextView tvAmount, @NonNull TextView tvAmountDesc, @NonNull TextView tvDataType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAmount = ivAmount;
    this.rlMain = rlMain;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvDataType = tvDataType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChooseReloadAmountBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemChooseReloadAmountBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row; attachment happens below only on
    // request.
    View root = inflater.inflate(R.layout.listitem_choose_reload_amount_bonus, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChooseReloadAmountBonusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves id set to the first view not found.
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

      // Casts the root to serve as rlMain without touching id, so a root of another class throws a
      // ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      MMTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvDataType;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rlMain and rootView are passed as the same reference.
      return new ListitemChooseReloadAmountBonusBinding((RelativeLayout) rootView, cardView,
          ivAmount, rlMain, tvAmount, tvAmountDesc, tvDataType, tvType);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
