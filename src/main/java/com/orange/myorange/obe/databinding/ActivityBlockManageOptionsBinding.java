/*
 * Binds a layout holding an included toolbar and a message label to typed fields. inflate builds
 * the tree from the layout resource and hands its root to bind. bind looks up the toolbar first,
 * wraps it in its own binding class, then looks up the label. Whichever lookup fails first ends in
 * a NullPointerException naming that ID, and no binding is returned.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityBlockManageOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final TextView txtMessage;

  public ActivityBlockManageOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockManageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_block_manage_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockManageOptionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and stored only in the wrapped form produced by its
      // binding class.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // If the toolbar lookup succeeded but this one fails, id is R.id.txt_message, and the
      // toolbar binding built just above is dropped with the exception.
      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityBlockManageOptionsBinding((RelativeLayout) rootView, binding_toolbar,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
