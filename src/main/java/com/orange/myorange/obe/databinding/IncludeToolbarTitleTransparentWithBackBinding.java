/*
 * Binds the include_toolbar_title_transparent_with_back layout: its root LinearLayout, a back
 * ImageButton, a title TextView and a status View. The inflate overloads create the tree and call
 * bind. bind checks the back button, then the title, then the status view, and throws a
 * NullPointerException naming the first ID that is missing. The constructor runs only after all
 * three lookups succeed, and the instance keeps no state beyond these final references.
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

public final class IncludeToolbarTitleTransparentWithBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textviewToolbarTitle;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarTitleTransparentWithBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull LinearLayout layoutToolbar,
      @NonNull TextView textviewToolbarTitle, @NonNull View viewStatusDummy) {
    // Assigns the references without validation; bind is the route that checks them first.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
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
  public static IncludeToolbarTitleTransparentWithBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleTransparentWithBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, inflate returns the layout root rather than parent. Attaching is handled
    // by addView below.
    View root = inflater.inflate(R.layout.include_toolbar_title_transparent_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleTransparentWithBackBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button_back;
      // The back button is looked up first, so if it is missing the error names button_back even
      // when later children are also missing.
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // The toolbar is the root itself, so it needs no lookup. A root that is not a LinearLayout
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

      return new IncludeToolbarTitleTransparentWithBackBinding((LinearLayout) rootView, buttonBack,
          layoutToolbar, textviewToolbarTitle, viewStatusDummy);
    }
    // Reached only through a break. id then holds the ID of the lookup that returned null, for
    // example R.id.textview_toolbar_title when the back button exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
