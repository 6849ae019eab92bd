/*
 * Binds the listitem_home_faq layout, whose root is a PercentRelativeLayout holding a
 * ParallaxImageView and two text views. Either inflate overload builds the tree and calls bind.
 * bind finds the image and the two texts by ID, throwing if any is absent, and wraps them together
 * with the cast root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeFaqBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final TextView textviewFaqDescription;

  @NonNull
  public final TextView textviewFaqTitle;

  public ListitemHomeFaqBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull TextView textviewFaqDescription,
      @NonNull TextView textviewFaqTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textviewFaqDescription = textviewFaqDescription;
    this.textviewFaqTitle = textviewFaqTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root for that parent.
    // The one-argument inflate passes null, so there the root gets no parent-derived layout
    // params.
    View root = inflater.inflate(R.layout.listitem_home_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeFaqBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the shared throw below, while the success
    // path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview_faq_description;
      TextView textviewFaqDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaqDescription == null) {
        break missingId;
      }

      id = R.id.textview_faq_title;
      TextView textviewFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaqTitle == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout, or this cast throws ClassCastException even
      // after all three children were found.
      return new ListitemHomeFaqBinding((PercentRelativeLayout) rootView, imageview,
          textviewFaqDescription, textviewFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
