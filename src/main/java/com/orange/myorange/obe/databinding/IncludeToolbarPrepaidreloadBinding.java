/*
 * Binds the include_toolbar_prepaidreload layout: its root LinearLayout, a cancel ImageButton, an
 * info ImageButton and a title TextView. The inflate overloads create the tree and delegate to
 * bind. bind checks each required child in the order cancel, info, title, and throws before the
 * constructor runs if one is absent. This toolbar has no status View field, so bind makes three
 * lookups.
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

public final class IncludeToolbarPrepaidreloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCancelPre;

  @NonNull
  public final ImageButton buttonInfoPre;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textviewToolbarTitlePrepaid;

  public IncludeToolbarPrepaidreloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonCancelPre, @NonNull ImageButton buttonInfoPre,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView textviewToolbarTitlePrepaid) {
    this.rootView = rootView;
    this.buttonCancelPre = buttonCancelPre;
    this.buttonInfoPre = buttonInfoPre;
    this.layoutToolbar = layoutToolbar;
    this.textviewToolbarTitlePrepaid = textviewToolbarTitlePrepaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarPrepaidreloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarPrepaidreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_prepaidreload, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly; the root is then appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarPrepaidreloadBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and returns null when no child carries
      // this ID, which triggers the break.
      id = R.id.button_cancel_pre;
      ImageButton buttonCancelPre = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPre == null) {
        break missingId;
      }

      id = R.id.button_info_pre;
      ImageButton buttonInfoPre = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoPre == null) {
        break missingId;
      }

      // No lookup is needed because the toolbar is the root view itself, so this step never breaks
      // out of the block. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.textview_toolbar_title_prepaid;
      TextView textviewToolbarTitlePrepaid = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitlePrepaid == null) {
        break missingId;
      }

      return new IncludeToolbarPrepaidreloadBinding((LinearLayout) rootView, buttonCancelPre,
          buttonInfoPre, layoutToolbar, textviewToolbarTitlePrepaid);
    }
    // Example: if button_cancel_pre is found but button_info_pre is not, id still holds
    // R.id.button_info_pre. The message then ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
