/*
 * Binds a layout whose FrameLayout root holds one required FrameLayout child, found by ID in bind
 * after inflate builds the tree, and throws a NullPointerException naming that ID if the child is
 * absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityBadgesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  public ActivityBadgesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // while the addView below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgesBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the ID constant is used directly in both the
    // lookup and the error message.
    FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (layoutContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a FrameLayout; any other type fails here with a
    // ClassCastException.
    return new ActivityBadgesBinding((FrameLayout) rootView, layoutContent);
  }
}
