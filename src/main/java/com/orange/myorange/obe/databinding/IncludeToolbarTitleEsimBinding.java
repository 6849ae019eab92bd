/*
 * Binds the include_toolbar_title_esim layout to the same set of fields as the
 * include_toolbar_title binding: root LinearLayout, info and left-back ImageButtons, a title
 * TextView and a status View. The two bindings differ only in the layout resource inflated.
 * inflate builds the tree and bind resolves the children in the order info, left-back, title,
 * status. bind throws a NullPointerException naming the first ID not found, so no instance exists
 * unless all four children are present.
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

public final class IncludeToolbarTitleEsimBinding implements ViewBinding {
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

  public IncludeToolbarTitleEsimBinding(@NonNull LinearLayout rootView,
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
  public static IncludeToolbarTitleEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root. A supplied parent contributes layout
    // params, and attachment follows through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar_title_esim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleEsimBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // findChildViewById looks among the views beneath rootView. A null result, meaning no such
      // child, sends control past the block to the error.
      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.button_left_back;
      ImageButton buttonLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftBack == null) {
        break missingId;
      }

      // No lookup here: the toolbar reference is the root cast to LinearLayout, which throws
      // ClassCastException if the root is another type.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.textview_toolbar_title;
      TextView textviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitle == null) {
        break missingId;
      }

      // This is the last required child. Once it is found, every field is non-null and the
      // constructor below runs.
      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarTitleEsimBinding((LinearLayout) rootView, buttonInfo, buttonLeftBack,
          layoutToolbar, textviewToolbarTitle, viewStatusDummy);
    }
    // Example: if only view_status_dummy is missing, the three earlier lookups succeed and id ends
    // as R.id.view_status_dummy. getResourceName turns that ID into the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
