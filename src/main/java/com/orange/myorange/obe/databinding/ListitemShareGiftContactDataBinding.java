/*
 * Wraps the listitem_share_gift_contact_data layout, exposing its root RelativeLayout and three
 * TextViews as typed final fields. Every entry point ends in bind, which resolves text_choose,
 * textview_contact_desc and textview_contact_title in that order. Either all three are found and
 * stored, or a NullPointerException names the first missing one.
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

public final class ListitemShareGiftContactDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textChoose;

  @NonNull
  public final TextView textviewContactDesc;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemShareGiftContactDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textChoose, @NonNull TextView textviewContactDesc,
      @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.textChoose = textChoose;
    this.textviewContactDesc = textviewContactDesc;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShareGiftContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShareGiftContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind gets this layout's own root view.
    View root = inflater.inflate(R.layout.listitem_share_gift_contact_data, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShareGiftContactDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The checks stop at the first null. A layout missing both text_choose and
      // textview_contact_title reports text_choose.
      id = R.id.text_choose;
      TextView textChoose = ViewBindings.findChildViewById(rootView, id);
      if (textChoose == null) {
        break missingId;
      }

      id = R.id.textview_contact_desc;
      TextView textviewContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactDesc == null) {
        break missingId;
      }

      id = R.id.textview_contact_title;
      TextView textviewContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ListitemShareGiftContactDataBinding((RelativeLayout) rootView, textChoose,
          textviewContactDesc, textviewContactTitle);
    }
    // The resource name turns the integer id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
