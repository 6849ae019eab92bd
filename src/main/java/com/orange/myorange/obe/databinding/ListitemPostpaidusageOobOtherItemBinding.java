/*
 * Wraps the listitem_postpaidusage_oob_other_item layout so callers reach its root RelativeLayout
 * and three TextViews through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds each child once and either returns a fully populated binding
 * or throws. Callers then fill the text views and place getRoot() in their hierarchy, unless
 * inflate already attached it.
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

public final class ListitemPostpaidusageOobOtherItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewItemAmount;

  @NonNull
  public final TextView textviewName;

  public ListitemPostpaidusageOobOtherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewDesc, @NonNull TextView textviewItemAmount,
      @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.textviewDesc = textviewDesc;
    this.textviewItemAmount = textviewItemAmount;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostpaidusageOobOtherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root has no parent to resolve its XML layout
    // parameters against, so those parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPostpaidusageOobOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below. LayoutInflater would return
    // the parent when attaching, but bind needs the inflated root, and the parent is still used to
    // build layout parameters.
    View root = inflater.inflate(R.layout.listitem_postpaidusage_oob_other_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostpaidusageOobOtherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.textview_desc;
      // findChildViewById searches the children below rootView, so an id placed on the root itself
      // would not be found.
      TextView textviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewDesc == null) {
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

      return new ListitemPostpaidusageOobOtherItemBinding((RelativeLayout) rootView, textviewDesc,
          textviewItemAmount, textviewName);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
