/*
 * Binds a toolbar layout with a LinearLayout root, an ImageButton, a TitleToolbar and a plain View
 * to final fields. inflate loads the layout and hands its root to bind. bind checks the children
 * in field order, stops at the first one that is absent and throws a NullPointerException carrying
 * that ID's resource name. The only difference from IncludeToolbarWithCloseBinding is the added
 * buttonInfo lookup.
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

import com.orange.general.views.TitleToolbar;
import com.orange.myorange.obe.R;

public final class IncludeToolbarWithCloseContactBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonInfo;

  /**
   * Holds the same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TitleToolbar titleToolbar;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarWithCloseContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonInfo, @NonNull LinearLayout layoutToolbar,
      @NonNull TitleToolbar titleToolbar, @NonNull View viewStatusDummy) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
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
  public static IncludeToolbarWithCloseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attaching under this method's control; with attachToParent
   * true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static IncludeToolbarWithCloseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_with_close_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithCloseContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // button_info is checked first, so a layout that lacks both this button and title_toolbar
      // reports button_info.
      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      // This cast runs only after button_info is found, so a missing button is reported as a
      // NullPointerException even when the root is not a LinearLayout.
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

      return new IncludeToolbarWithCloseContactBinding((LinearLayout) rootView, buttonInfo,
          layoutToolbar, titleToolbar, viewStatusDummy);
    }
    // The message ends with the full resource name of whichever ID id last held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
