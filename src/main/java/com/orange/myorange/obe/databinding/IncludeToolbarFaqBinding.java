/*
 * Binds the include_toolbar_faq layout: a LinearLayout root, also kept as layoutToolbar, an
 * ImageButton button_info and a View view_status_dummy. inflate creates the tree and calls bind.
 * bind resolves the two children around one root cast and throws on the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeToolbarFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonInfo;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarFaqBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonInfo, @NonNull LinearLayout layoutToolbar,
      @NonNull View viewStatusDummy) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.layoutToolbar = layoutToolbar;
    this.viewStatusDummy = viewStatusDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, R.id.button_info);
      if (buttonInfo == null) {
        id = R.id.button_info;
        break missingId;
      }

      // The cast lies between the two lookups. A root of the wrong type is caught only once
      // button_info has been found, and view_status_dummy is checked after that.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      View viewStatusDummy = ViewBindings.findChildViewById(rootView, R.id.view_status_dummy);
      if (viewStatusDummy == null) {
        id = R.id.view_status_dummy;
        break missingId;
      }

      return new IncludeToolbarFaqBinding((LinearLayout) rootView, buttonInfo, layoutToolbar,
          viewStatusDummy);
    }
    // getResourceName turns the stored id into its full resource name for the message. It throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
