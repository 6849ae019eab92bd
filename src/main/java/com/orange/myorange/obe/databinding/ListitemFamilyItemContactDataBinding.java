/*
 * Wraps a family contact data row, a RelativeLayout root with a description TextView and a title
 * TextView that use the same ids as the contact row but have no images. inflate loads
 * R.layout.listitem_family_item_contact_data and delegates to bind. bind looks up the description,
 * then the title, and either returns the binding or throws a NullPointerException naming the first
 * missing id.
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

public final class ListitemFamilyItemContactDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textviewContactDesc;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemFamilyItemContactDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewContactDesc, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.textviewContactDesc = textviewContactDesc;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFamilyItemContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFamilyItemContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params suited to that
    // parent. Attaching happens only through addView when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_family_item_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFamilyItemContactDataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      // Both TextViews were found. The root is cast to RelativeLayout, so a layout with another
      // root type fails here with ClassCastException.
      return new ListitemFamilyItemContactDataBinding((RelativeLayout) rootView, textviewContactDesc,
          textviewContactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
