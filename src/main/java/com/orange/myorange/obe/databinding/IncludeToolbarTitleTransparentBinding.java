/*
 * Binds the include_toolbar_title_transparent layout: its root LinearLayout, a title TextView and
 * a status View, with no buttons. inflate creates the tree and bind looks up the title and then
 * the status view. bind throws a NullPointerException naming the first one it cannot find. A
 * binding built through bind holds only non-null references.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeToolbarTitleTransparentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textviewToolbarTitle;

  @NonNull
  public final View viewStatusDummy;

  public IncludeToolbarTitleTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView textviewToolbarTitle,
      @NonNull View viewStatusDummy) {
    this.rootView = rootView;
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
  public static IncludeToolbarTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root for bind. Attachment is done
    // afterward with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar_title_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleTransparentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // The cast runs before id is first assigned, but it cannot break out of the block. Every
      // break below follows an assignment, so id is definitely set on the error path.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.textview_toolbar_title;
      // The local's declared type drives the cast. A child with this ID that is not a TextView
      // throws ClassCastException.
      TextView textviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      return new IncludeToolbarTitleTransparentBinding((LinearLayout) rootView, layoutToolbar,
          textviewToolbarTitle, viewStatusDummy);
    }
    // Example: if the title is present but view_status_dummy is not, id is R.id.view_status_dummy,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
