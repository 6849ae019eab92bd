/*
 * Wraps the view_fiber_legal_metion layout: a RelativeLayout root with a description text and a
 * label text. The inflate overloads inflate the layout and end in bind, which also works on an
 * already-inflated root. bind finds tv_desc and then tv_label by id and constructs the binding
 * only when both exist, otherwise throwing with the first missing view's resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ViewFiberLegalMetionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMTextView tvDesc;

  @NonNull
  public final MMTextView tvLabel;

  public ViewFiberLegalMetionBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView tvDesc, @NonNull MMTextView tvLabel) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiberLegalMetionBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFiberLegalMetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's role to layout params; attaching happens
    // below only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_fiber_legal_metion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFiberLegalMetionBinding bind(@NonNull View rootView) {
    int id;
    // If tv_desc is missing, tv_label is never checked and the exception names tv_desc.
    missingId: {
      id = R.id.tv_desc;
      MMTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MMTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws ClassCastException.
      return new ViewFiberLegalMetionBinding((RelativeLayout) rootView, tvDesc, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
