/*
 * Binds a layout with a back button, a toolbar row and a content frame to typed fields. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up the three
 * children by ID in order and throws a NullPointerException naming the first one it cannot find.
 * No included layouts are involved, so every field is a plain widget reference.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityBackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutToolbar;

  public ActivityBackBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonLeft,
      @NonNull FrameLayout content, @NonNull LinearLayout layoutToolbar) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.content = content;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters from parent;
    // it is attached only by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // If button_left is found but content is not, id is R.id.content when the block is left, and
    // layout_toolbar is never looked up.
    missingId: {
      id = R.id.button_left;
      ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityBackBinding((FrameLayout) rootView, buttonLeft, content, layoutToolbar);
    }
    // Only reached through a break, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
