/*
 * Wraps the listitem_header_other_apps layout in typed view references. Both inflate overloads
 * build the view tree and hand it to bind. bind checks that the header title view exists and
 * returns an object holding the root, the same root again as llMain, and that title. If the title
 * view is absent, binding stops with an exception that names its resource ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ListitemHeaderOtherAppsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MMTextView tvOtherAppsHeaderTitle;

  public ListitemHeaderOtherAppsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull MMTextView tvOtherAppsHeaderTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvOtherAppsHeaderTitle = tvOtherAppsHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHeaderOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHeaderOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent,
    // while addView below does the attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.listitem_header_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHeaderOtherAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is not looked up by ID: the root itself is used, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvOtherAppsHeaderTitle;
      MMTextView tvOtherAppsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppsHeaderTitle == null) {
        break missingId;
      }

      return new ListitemHeaderOtherAppsBinding((LinearLayout) rootView, llMain,
          tvOtherAppsHeaderTitle);
    }
    // id still holds the ID whose lookup failed, here R.id.tvOtherAppsHeaderTitle, and
    // getResourceName turns it into a "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
