/*
 * Binds the include_toolbar_oob layout to typed fields: the root LinearLayout, an info
 * ImageButton, a TitleToolbarBack and a plain status View. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every child by ID and, if one cannot be found,
 * throws a NullPointerException naming the first missing ID before any instance exists. A binding
 * returned by bind therefore holds non-null references, and it keeps no other state.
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

import com.orange.general.views.TitleToolbarBack;
import com.orange.myorange.obe.R;

public final class IncludeToolbarOobBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TitleToolbarBack titleToolbarBack;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarOobBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonInfo, @NonNull LinearLayout layoutToolbar,
      @NonNull TitleToolbarBack titleToolbarBack, @NonNull View viewStatusDummy) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.layoutToolbar = layoutToolbar;
    this.titleToolbarBack = titleToolbarBack;
    this.viewStatusDummy = viewStatusDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarOobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarOobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. A given parent still supplies the layout params, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.include_toolbar_oob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarOobBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button_info;
      // The lookup searches below rootView and casts the result to ImageButton on assignment. A
      // child with this ID but of another class therefore throws ClassCastException rather than
      // breaking out.
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.title_toolbar_back;
      TitleToolbarBack titleToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarBack == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarOobBinding((LinearLayout) rootView, buttonInfo, layoutToolbar,
          titleToolbarBack, viewStatusDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
