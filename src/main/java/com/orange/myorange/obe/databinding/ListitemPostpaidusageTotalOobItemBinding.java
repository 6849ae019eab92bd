/*
 * Wraps the listitem_postpaidusage_total_oob_item layout, exposing its root RelativeLayout, a
 * divider view and three TextViews as typed final fields. The path is the same for every entry
 * point: inflate produces the view tree, bind checks each required child in turn, and the
 * constructor stores them. A layout missing any of the four ids fails in bind with a
 * NullPointerException naming the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemPostpaidusageTotalOobItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held only as View, so any widget type carrying this id passes the lookup, but callers get no
   * type-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textviewItemAmount;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewTotalamoutdesc;

  public ListitemPostpaidusageTotalOobItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView textviewItemAmount, @NonNull TextView textviewName,
      @NonNull TextView textviewTotalamoutdesc) {
    this.rootView = rootView;
    this.divider = divider;
    this.textviewItemAmount = textviewItemAmount;
    this.textviewName = textviewName;
    this.textviewTotalamoutdesc = textviewTotalamoutdesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostpaidusageTotalOobItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPostpaidusageTotalOobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view manually keeps the returned view as this
    // layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.listitem_postpaidusage_total_oob_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostpaidusageTotalOobItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names the
      // earliest one. For example, a layout lacking both divider and textview_name reports
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textview_item_amount;
      TextView textviewItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_totalamoutdesc;
      TextView textviewTotalamoutdesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalamoutdesc == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ListitemPostpaidusageTotalOobItemBinding((RelativeLayout) rootView, divider,
          textviewItemAmount, textviewName, textviewTotalamoutdesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the message point at the XML id rather than at a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
