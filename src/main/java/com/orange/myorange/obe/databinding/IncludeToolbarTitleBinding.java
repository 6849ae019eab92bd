/*
 * Binds the include_toolbar_title layout: its root LinearLayout, an info ImageButton, a left-back
 * ImageButton, a title TextView and a status View. The inflate overloads produce the view tree and
 * pass its root to bind. bind finds the children in the order info, left-back, title, status, and
 * aborts with a NullPointerException at the first one missing. After construction the binding only
 * hands out these references, and getRoot returns the root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final ImageButton buttonLeftBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textviewToolbarTitle;

  @NonNull
  public final View viewStatusDummy;

  /**
   * Stores the views as given, without null checks; bind is the path that validates them first.
   */
  public IncludeToolbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonInfo, @NonNull ImageButton buttonLeftBack,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView textviewToolbarTitle,
      @NonNull View viewStatusDummy) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.buttonLeftBack = buttonLeftBack;
    this.layoutToolbar = layoutToolbar;
    this.textviewToolbarTitle = textviewToolbarTitle;
    this.viewStatusDummy = viewStatusDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachment is requested. inflate then returns the
    // layout root, not parent, and attaching happens separately through addView.
    View root = inflater.inflate(R.layout.include_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      // This lookup comes after button_info, so when both buttons are missing the error names
      // button_info.
      id = R.id.button_left_back;
      ImageButton buttonLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftBack == null) {
        break missingId;
      }

      // The toolbar field is the root itself, so there is no ID check. A root of another class
      // throws ClassCastException.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.textview_toolbar_title;
      TextView textviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarTitleBinding((LinearLayout) rootView, buttonInfo, buttonLeftBack,
          layoutToolbar, textviewToolbarTitle, viewStatusDummy);
    }
    // Example: with both buttons present but textview_toolbar_title absent, id is
    // R.id.textview_toolbar_title. The thrown message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
