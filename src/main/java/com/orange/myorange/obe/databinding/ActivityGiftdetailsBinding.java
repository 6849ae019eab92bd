/*
 * Binds the activity_giftdetails layout: a LinearLayout root holding a content frame and an
 * included close toolbar. bind finds the frame, then the toolbar view, wraps the toolbar in
 * IncludeToolbarWithCloseBinding and builds the instance. inflate just creates the tree and
 * forwards its root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityGiftdetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This frame is only located here; nothing in this binding adds children to it.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final IncludeToolbarWithCloseBinding toolbar;

  public ActivityGiftdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull IncludeToolbarWithCloseBinding toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached and added by addView when requested, so bind always gets the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.activity_giftdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftdetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also looked up by other bindings in this package. Each binding searches
      // only its own root's subtree, so those lookups do not interfere.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithCloseBinding binding_toolbar = IncludeToolbarWithCloseBinding.bind(toolbar);

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ActivityGiftdetailsBinding((LinearLayout) rootView, layoutContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
