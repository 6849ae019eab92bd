/*
 * Wraps a contact header row, a LinearLayout root with a description TextView and a title TextView
 * under the same ids as the contact rows. inflate loads R.layout.listitem_header_contact and
 * delegates to bind. bind looks up the description first and then the title, and returns a binding
 * or throws a NullPointerException that names the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemHeaderContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textviewContactDesc;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemHeaderContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewContactDesc, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.textviewContactDesc = textviewContactDesc;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHeaderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHeaderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // returned binding always wraps the inflated root and never the parent.
    View root = inflater.inflate(R.layout.listitem_header_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHeaderContactBinding bind(@NonNull View rootView) {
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

      // Unlike the contact row, this root is cast to LinearLayout, so bind fails with
      // ClassCastException if it is given a row with a RelativeLayout root.
      return new ListitemHeaderContactBinding((LinearLayout) rootView, textviewContactDesc,
          textviewContactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
