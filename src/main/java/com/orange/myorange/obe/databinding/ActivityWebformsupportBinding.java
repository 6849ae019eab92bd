/*
 * Gives typed access to the activity_webformsupport layout: a RecyclerView and an included toolbar
 * bound through its own binding class, under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which checks each id in turn. bind throws with the first missing id's
 * resource name rather than return a binding with null fields.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityWebformsupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewWebforms;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public ActivityWebformsupportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewWebforms, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.recyclerviewWebforms = recyclerviewWebforms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebformsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebformsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout as root; attaching is done separately, so the
    // parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webformsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebformsupportBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The RecyclerView is looked up before the toolbar, so if both are missing, the exception
      // names recyclerview_webforms.
      id = R.id.recyclerview_webforms;
      RecyclerView recyclerviewWebforms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWebforms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is an included layout, so only it is wrapped in a nested binding; the
      // RecyclerView is stored as found.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new ActivityWebformsupportBinding((LinearLayout) rootView, recyclerviewWebforms,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
