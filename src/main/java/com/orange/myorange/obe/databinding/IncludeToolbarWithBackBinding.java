/*
 * Binds the include_toolbar_with_back layout: its root LinearLayout, a TitleToolbarBack and a
 * status View. inflate builds the tree and passes its root to bind. bind resolves the
 * TitleToolbarBack and then the status view, and throws a NullPointerException naming the first ID
 * absent. There are no button fields, so bind makes two lookups.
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

import com.orange.general.views.TitleToolbarBack;
import com.orange.myorange.obe.R;

public final class IncludeToolbarWithBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TitleToolbarBack titleToolbarBack;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarWithBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToolbar, @NonNull TitleToolbarBack titleToolbarBack,
      @NonNull View viewStatusDummy) {
    this.rootView = rootView;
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
  public static IncludeToolbarWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. A non-null parent
    // still provides layout params, and addView attaches the root on request.
    View root = inflater.inflate(R.layout.include_toolbar_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithBackBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // The cast comes before any ID is assigned and cannot break. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.title_toolbar_back;
      // The result is cast to TitleToolbarBack on assignment. A child with this ID of another
      // class throws ClassCastException rather than the missing-ID error.
      TitleToolbarBack titleToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarBack == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarWithBackBinding((LinearLayout) rootView, layoutToolbar,
          titleToolbarBack, viewStatusDummy);
    }
    // Example: if title_toolbar_back is found but view_status_dummy is not, id is
    // R.id.view_status_dummy, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
