/*
 * Wraps the listitem_postpaidusage_oob_item layout, keeping its RelativeLayout root and nine
 * descendants: a LinearLayout, a nested RelativeLayout and seven TextViews. Inflating, with or
 * without a parent, routes the new tree into bind, which can also be used on an existing root.
 * bind searches the nine ids in declaration order and returns a full instance only when all are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemPostpaidusageOobItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id like the other children; its declared type is LinearLayout, so the view under
   * rl_consumed must be one.
   */
  @NonNull
  public final LinearLayout rlConsumed;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textviewConsumedamount;

  @NonNull
  public final TextView textviewItemAmount;

  @NonNull
  public final TextView textviewItemExpires;

  @NonNull
  public final TextView textviewItemName;

  @NonNull
  public final TextView textviewItemUpdate;

  @NonNull
  public final TextView textviewThrolledusedamount;

  @NonNull
  public final TextView textviewUsed;

  /**
   * Only assigns; no argument is checked, so code that calls this constructor directly must supply
   * every view itself.
   */
  public ListitemPostpaidusageOobItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlConsumed, @NonNull RelativeLayout rlName,
      @NonNull TextView textviewConsumedamount, @NonNull TextView textviewItemAmount,
      @NonNull TextView textviewItemExpires, @NonNull TextView textviewItemName,
      @NonNull TextView textviewItemUpdate, @NonNull TextView textviewThrolledusedamount,
      @NonNull TextView textviewUsed) {
    this.rootView = rootView;
    this.rlConsumed = rlConsumed;
    this.rlName = rlName;
    this.textviewConsumedamount = textviewConsumedamount;
    this.textviewItemAmount = textviewItemAmount;
    this.textviewItemExpires = textviewItemExpires;
    this.textviewItemName = textviewItemName;
    this.textviewItemUpdate = textviewItemUpdate;
    this.textviewThrolledusedamount = textviewThrolledusedamount;
    this.textviewUsed = textviewUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostpaidusageOobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPostpaidusageOobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root when requested, and a
    // null parent with attachToParent true would fail at that call.
    View root = inflater.inflate(R.layout.listitem_postpaidusage_oob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostpaidusageOobItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step finds one view and, if it is null, stores its id and leaves the labeled block. The
    // return at the block's end is reached only when all nine views were found.
    missingId: {
      LinearLayout rlConsumed = ViewBindings.findChildViewById(rootView, R.id.rl_consumed);
      if (rlConsumed == null) {
        id = R.id.rl_consumed;
        break missingId;
      }

      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, R.id.rl_name);
      if (rlName == null) {
        id = R.id.rl_name;
        break missingId;
      }

      // Example: a layout lacking textview_consumedamount and textview_used stops here, at the
      // third of nine lookups, so the message names textview_consumedamount.
      TextView textviewConsumedamount = ViewBindings.findChildViewById(rootView, R.id.textview_consumedamount);
      if (textviewConsumedamount == null) {
        id = R.id.textview_consumedamount;
        break missingId;
      }

      TextView textviewItemAmount = ViewBindings.findChildViewById(rootView, R.id.textview_item_amount);
      if (textviewItemAmount == null) {
        id = R.id.textview_item_amount;
        break missingId;
      }

      TextView textviewItemExpires = ViewBindings.findChildViewById(rootView, R.id.textview_item_expires);
      if (textviewItemExpires == null) {
        id = R.id.textview_item_expires;
        break missingId;
      }

      TextView textviewItemName = ViewBindings.findChildViewById(rootView, R.id.textview_item_name);
      if (textviewItemName == null) {
        id = R.id.textview_item_name;
        break missingId;
      }

      TextView textviewItemUpdate = ViewBindings.findChildViewById(rootView, R.id.textview_item_update);
      if (textviewItemUpdate == null) {
        id = R.id.textview_item_update;
        break missingId;
      }

      TextView textviewThrolledusedamount = ViewBindings.findChildViewById(rootView, R.id.textview_throlledusedamount);
      if (textviewThrolledusedamount == null) {
        id = R.id.textview_throlledusedamount;
        break missingId;
      }

      TextView textviewUsed = ViewBindings.findChildViewById(rootView, R.id.textview_used);
      if (textviewUsed == null) {
        id = R.id.textview_used;
        break missingId;
      }

      return new ListitemPostpaidusageOobItemBinding((RelativeLayout) rootView, rlConsumed, rlName,
          textviewConsumedamount, textviewItemAmount, textviewItemExpires, textviewItemName,
          textviewItemUpdate, textviewThrolledusedamount, textviewUsed);
    }
    // id was set by the break that ended the block; getResourceName yields the full
    // package:type/name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
