/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a TitleToolbar
 * and a plain View, through final fields. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up each required child once and builds the instance, or throws a
 * NullPointerException naming the first child it cannot find.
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

import com.orange.general.views.TitleToolbar;
import com.orange.myorange.obe.R;

public final class IncludeToolbarWithCloseBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TitleToolbar titleToolbar;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarWithCloseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToolbar, @NonNull TitleToolbar titleToolbar,
      @NonNull View viewStatusDummy) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.titleToolbar = titleToolbar;
    this.viewStatusDummy = viewStatusDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout parameters;
   * attaching happens through addView afterwards, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static IncludeToolbarWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithCloseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // The root is cast before any child is looked up, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the NullPointerException below.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.title_toolbar;
      TitleToolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarWithCloseBinding((LinearLayout) rootView, layoutToolbar, titleToolbar,
          viewStatusDummy);
    }
    // Java keeps labels and variables in separate namespaces, so this String can share the label's
    // name; getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
