/*
 * Binds the fragment_feedback layout, exposing a FrameLayout content area and an included title
 * toolbar under a RelativeLayout root. bind looks up the content area first and the toolbar
 * second, wrapping the toolbar in its own binding. A missing view ends in a NullPointerException
 * that carries its resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Frame found by ID layout_content. This class only holds the reference and puts nothing into
   * it.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  public FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The lookup is limited to the views below this rootView, so only this tree is searched for
      // the ID toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      return new FragmentFeedbackBinding((RelativeLayout) rootView, layoutContent, binding_toolbar);
    }
    // Runs only after a break out of missingId, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
