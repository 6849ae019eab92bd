/*
 * Wraps the listitem_share_gift_contact_number layout, exposing its root RelativeLayout and two
 * TextViews, text_choose and textview_contact_title, as typed final fields. inflate produces the
 * view tree and optionally attaches it, then bind checks both children and builds the binding or
 * throws on the first missing id.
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

public final class ListitemShareGiftContactNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textChoose;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemShareGiftContactNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textChoose, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.textChoose = textChoose;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShareGiftContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShareGiftContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is this layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.listitem_share_gift_contact_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShareGiftContactNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Only two ids are checked, in this order. If both are absent, text_choose is the one
      // reported.
      id = R.id.text_choose;
      TextView textChoose = ViewBindings.findChildViewById(rootView, id);
      if (textChoose == null) {
        break missingId;
      }

      id = R.id.textview_contact_title;
      TextView textviewContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactTitle == null) {
        break missingId;
      }

      return new ListitemShareGiftContactNumberBinding((RelativeLayout) rootView, textChoose,
          textviewContactTitle);
    }
    // id still holds the value from the failed lookup, so the message names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
