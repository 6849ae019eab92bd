/*
 * Holds typed references to the views of the listitem_webform layout: an arrow ImageView and a
 * title TextView under a RelativeLayout root. bind looks up the two children in order and throws,
 * naming the first one missing. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemWebformBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  /**
   * Same object as rootView. bind takes it from the root without a lookup, so it has no
   * missing-view check of its own.
   */
  @NonNull
  public final RelativeLayout rlFaqItem;

  @NonNull
  public final TextView webformTitle;

  public ListitemWebformBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull RelativeLayout rlFaqItem,
      @NonNull TextView webformTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.rlFaqItem = rlFaqItem;
    this.webformTitle = webformTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWebformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemWebformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters, while addView does the
    // attaching. addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_webform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWebformBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after imageview_arrow
      // has already been found but before webform_title is checked.
      RelativeLayout rlFaqItem = (RelativeLayout) rootView;

      id = R.id.webform_title;
      TextView webformTitle = ViewBindings.findChildViewById(rootView, id);
      if (webformTitle == null) {
        break missingId;
      }

      // rootView fills both the root slot and rlFaqItem, so getRoot and rlFaqItem return the same
      // view.
      return new ListitemWebformBinding((RelativeLayout) rootView, imageviewArrow, rlFaqItem,
          webformTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
