/*
 * Binds the include_toolbar_tariff layout: its root LinearLayout, back and info ImageButtons, a
 * title TextView and a status View. inflate builds the tree, then bind resolves the four children
 * in the order back, info, title, status. It throws a NullPointerException for the first child
 * that is missing, so bind never returns a half-filled binding. getRoot hands the root to whatever
 * code hosts the binding.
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

public final class IncludeToolbarTariffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textviewToolbarTitle;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarTariffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonInfo,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView textviewToolbarTitle,
      @NonNull View viewStatusDummy) {
    // The fields are final and set only here. The constructor checks nothing, so only instances
    // made through bind are known to match the layout.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonInfo = buttonInfo;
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
  public static IncludeToolbarTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.include_toolbar_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTariffBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button_back;
      // Each lookup casts to the local's declared type. A child with the right ID but the wrong
      // class throws ClassCastException instead of reaching the missing-ID error.
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      // layoutToolbar aliases the root, and the same cast is repeated for rootView in the
      // constructor call below.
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

      return new IncludeToolbarTariffBinding((LinearLayout) rootView, buttonBack, buttonInfo,
          layoutToolbar, textviewToolbarTitle, viewStatusDummy);
    }
    // This point is reached only through a break, and every break follows an assignment to id. So
    // id is always the ID of the failed lookup, for example R.id.textview_toolbar_title when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
