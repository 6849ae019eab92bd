/*
 * Holds typed references to the views of the listitem_webshop_1 layout: a ShapeableImageView and
 * two TextViews under a RelativeLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind resolves the three children in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.orange.myorange.obe.R;

public final class ListitemWebshop1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageviewEshop;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewTitle;

  public ListitemWebshop1Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageviewEshop, @NonNull TextView textviewDesc,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewEshop = imageviewEshop;
    this.textviewDesc = textviewDesc;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWebshop1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemWebshop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_webshop_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWebshop1Binding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageview_eshop;
      ShapeableImageView imageviewEshop = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEshop == null) {
        break missingId;
      }

      id = R.id.textview_desc;
      TextView textviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewDesc == null) {
        break missingId;
      }

      // If textview_desc and textview_title are both absent, the lookup stops at textview_desc, so
      // the message never reaches this ID.
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ListitemWebshop1Binding((RelativeLayout) rootView, imageviewEshop, textviewDesc,
          textviewTitle);
    }
    // getResourceName turns the failing id into its qualified resource name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
